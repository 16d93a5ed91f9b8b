/*
 * Wraps another Container and forwards every call to it, running each slot index through the
 * subclass's shiftId first so that this view's slots map onto a range or order of the parent's
 * slots. Calls that take no index, such as m_6893_, m_6596_ and the player hooks, go to the parent
 * unchanged. The wrapper stores no items, so all reads and writes land in the parent. Naming is
 * left to subclasses through m_7755_, which both m_7770_ and m_5446_ return.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class InventoryShifted implements Container, Nameable
{
	/**
	 * Backing container that holds the real slots; shared with whoever else uses it, so changes
	 * made through this view show up there too.
	 */
	final protected Container parent;

	public InventoryShifted(Container parent)
	{
		this.parent = parent;
	}

	/**
	 * Maps an index as seen through this wrapper to the parent's index; its result goes to the
	 * parent with no range check here.
	 */
	abstract protected int shiftId(int index);

	@Override
	public boolean m_7983_()
	{
		return parent.m_7983_();
	}

	@Override
	@Nonnull
	public ItemStack m_8020_(int index)
	{
		return parent.m_8020_(shiftId(index));
	}

	@Override
	@Nonnull
	public ItemStack m_7407_(int index, int count)
	{
		return parent.m_7407_(shiftId(index), count);
	}

	@Override
	@Nonnull
	public ItemStack m_8016_(int index)
	{
		return parent.m_8016_(shiftId(index));
	}

	@Override
	public void m_6836_(int index, @Nonnull ItemStack stack)
	{
		parent.m_6836_(shiftId(index), stack);
	}

	@Override
	public int m_6893_()
	{
		return parent.m_6893_();
	}

	@Override
	public void m_6596_()
	{
		parent.m_6596_();
	}

	@Override
	public boolean m_6542_(Player player)
	{
		return parent.m_6542_(player);
	}

	@Override
	public void m_5856_(Player player)
	{
		parent.m_5856_(player);
	}

	@Override
	public void m_5785_(Player player)
	{
		parent.m_5785_(player);
	}

	@Override
	public boolean m_7013_(int slot, @Nonnull ItemStack stack)
	{
		return parent.m_7013_(shiftId(slot), stack);
	}

	@Override
	public boolean m_271862_(Container to, int slot, ItemStack stack)
    {
        // Only the slot is shifted; the target container is passed on as given.
        return parent.m_271862_(to, shiftId(slot), stack);
    }

	/**
	 * Unlike the other methods, this one is not forwarded, so the parent's contents stay as they
	 * are.
	 */
	@Override
	public void m_6211_()
	{
		// Do Nothing
	}

	@Override
	public boolean m_8077_()
	{
		return false;
	}

	@Override
	public Component m_7770_()
	{
		return m_7755_();
	}

	@Override
	public Component m_5446_()
	{
		return m_7755_();
	}
}
