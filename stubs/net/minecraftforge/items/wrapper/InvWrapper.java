// Stand-in for Forge's InvWrapper (host; not rebuilt).
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Only the slot count and reads are offered here; Forge's InvWrapper also inserts and extracts
 * items.
 */
public class InvWrapper implements IItemHandler {
	private final Container inv;

	public InvWrapper(Container inv) { this.inv = inv; }
	public Container getInv() { return inv; }
	public int getSlots() { return inv.m_6643_(); }
	public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }
}
