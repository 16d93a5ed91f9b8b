/*
 * Rendering passes the entity's stack to the item renderer with the GUI display context, so the
 * entity shows the inventory look instead of the dropped-item look. The base renderer then draws
 * whatever it adds on top, such as a name tag.
 */
package dallelin.core.internal.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the entity's stack the way the item is drawn in a GUI.
 */
@OnlyIn(Dist.CLIENT)
public class GuiItemRenderer extends EntityRenderer<ItemEntity> {
	private final ItemRenderer itemRenderer;

	public GuiItemRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Keeps the context's item renderer for every later draw.
		this.itemRenderer = context.m_174025_();
	}

	@Override
	public void m_7392_(ItemEntity entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// The stack is drawn with no overlay and the light the entity is given, inside the current
		// pose, so the caller's transforms place and size it.
		itemRenderer.m_269128_(entity.m_32055_(), ItemDisplayContext.GUI, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());
		super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(ItemEntity entity) {
		// Returns the same atlas location for every entity.
		return TextureAtlas.f_118259_;
	}
}
