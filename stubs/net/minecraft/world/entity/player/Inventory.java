// Stand-in for Minecraft's Inventory (host; not rebuilt).
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] items = new ItemStack[36];
	private final Player player;

	Inventory(Player player) { this.player = player; java.util.Arrays.fill(items, ItemStack.f_41583_); }

	/**
	 * Fills in slot order; Minecraft first tops up matching stacks.
	 */
	public boolean m_36054_(ItemStack stack) { // add
		for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
			if (items[i].m_41619_()) { items[i] = stack.m_41777_(); stack.m_41764_(0); }
			else if (ItemStack.m_150942_(items[i], stack)) {
				int moved = Math.min(stack.m_41613_(), items[i].m_41741_() - items[i].m_41613_());
				items[i].m_41769_(moved);
				stack.m_41774_(moved);
			}
		}
		return stack.m_41619_();
	}
}
