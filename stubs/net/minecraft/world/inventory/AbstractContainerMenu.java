// Stand-in for Minecraft's AbstractContainerMenu (host; not rebuilt).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>(); // slots

	protected AbstractContainerMenu(MenuType<?> type, int id) {}

	protected abstract boolean m_38903_(ItemStack stack, int start, int end, boolean reverse); // moveItemStackTo
}
