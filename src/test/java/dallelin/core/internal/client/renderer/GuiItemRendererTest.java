/*
 * Checks that the renderer registered for the GUI_ITEM entity draws the entity's stack through the
 * ItemRenderer once, in the GUI display context, with the light value passed in and the overlay
 * constant.
 */
package dallelin.core.internal.client.renderer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

import dallelin.core.Host;
import dallelin.core.internal.Roster;

class GuiItemRendererTest {
	@Test
	void drawsTheStackAsInAGui() throws Exception {
		Host.start(Dist.CLIENT);
		var items = new ItemRenderer();
		// The ItemRenderer reaches the entity renderer through the provider context, so its
		// rendered list shows what the entity renderer drew.
		var renderer = (EntityRenderer) EntityRenderers.m_174049_(new EntityRendererProvider.Context(items)).get(Roster.Entity.GUI_ITEM.get());
		var entity = Roster.Entity.GUI_ITEM.get().m_20615_(Minecraft.m_91087_().f_91073_);
		var stack = new ItemStack(Items.f_42740_);
		entity.m_32045_(stack);
		// The last argument is the packed light, which must reach the item render unchanged; the
		// pose stack and buffers are null.
		renderer.m_7392_(entity, 0, 0, null, null, 0xF000F0);
		assertEquals(List.of(new ItemRenderer.Render(stack, ItemDisplayContext.GUI, 0xF000F0, OverlayTexture.f_118083_)), items.rendered);
	}
}
