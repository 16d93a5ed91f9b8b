// Stand-in for Minecraft's GuiGraphics (host; not rebuilt).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics
{
	public record Call(String what, ItemStack stack, int x, int y) {}
	public final List<Call> calls = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack m_280168_() { return pose; } // pose
	/**
	 * Only records the call in calls; unlike Minecraft, nothing is drawn.
	 */
	public void m_280480_(ItemStack stack, int x, int y) { calls.add(new Call("renderItem", stack, x, y)); }
	public void m_280370_(Font font, ItemStack stack, int x, int y) { calls.add(new Call("renderItemDecorations", stack, x, y)); }
}
