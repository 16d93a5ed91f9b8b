// Stand-in for Minecraft's ItemRenderer (host; not rebuilt).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer
{
	public record Render(ItemStack stack, ItemDisplayContext context, int light, int overlay) {}
	public final List<Render> rendered = new ArrayList<>();

	/**
	 * Records the arguments instead of drawing; pose, buffer, level and seed are ignored.
	 */
	public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffer, Level level, int seed) // renderStatic
	{
		rendered.add(new Render(stack, context, light, overlay));
	}
}
