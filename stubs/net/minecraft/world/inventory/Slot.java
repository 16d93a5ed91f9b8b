// Stand-in for Minecraft's Slot (host; not rebuilt).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final Container f_40218_; // container
	private final int slot;
	public final int f_40220_, f_40221_; // x, y

	public Slot(Container container, int slot, int x, int y) { f_40218_ = container; this.slot = slot; f_40220_ = x; f_40221_ = y; }

	public int getSlotIndex() { return slot; }
	public ItemStack m_7993_() { return f_40218_.m_8020_(slot); } // getItem
	public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); } // set
	public void m_6654_() { f_40218_.m_6596_(); } // setChanged
	public int m_6641_() { return f_40218_.m_6893_(); } // getMaxStackSize
	public boolean m_5857_(ItemStack stack) { return true; } // mayPlace
	public boolean m_8010_(Player player) { return true; } // mayPickup
	public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); } // remove
	public void m_142406_(Player player, ItemStack stack) { m_6654_(); } // onTake
}
