/*
 * Base container menu that replaces the stack-merge routine. The new routine first tops up
 * existing matching stacks, then fills at most one empty slot. Two hooks let subclasses tune it.
 * allowOverflow, false by default, controls whether a partly merged stack may continue into an
 * empty slot. canOverflowInto, true by default, filters which empty slots may be used.
 */
package dallelin.core.common.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainer extends AbstractContainerMenu
{
	protected AbstractContainer(MenuType<?> type, int id)
	{
		super(type, id);
	}

	/**
	 * When this returns false and a merge leaves a remainder, the remainder is not placed into an
	 * empty slot and the merge reports false.
	 */
	protected boolean allowOverflow()
	{
		return false;
	}

	protected boolean canOverflowInto(ItemStack stack, Slot slot)
	{
		return true;
	}

	/**
	 * Merges into matching stacks first, then into empty slots unless a partial merge happened and overflow is not allowed.<br>
	 * This version calls slot.{@link Slot#m_6654_}
	 */
	@Override
	protected boolean m_38903_(ItemStack iStack, int startIndex, int endIndex, boolean reverse)
	{
		boolean success = false;
		int index = startIndex;
		if (reverse)
		{
			index = endIndex - 1;
		}

		if (iStack.m_41753_())
		{
			// Phase one walks from startIndex upward, or from endIndex - 1 downward when reverse
			// is set, and only runs when m_41753_ is true.
			while (!iStack.m_41619_() && (reverse ? index >= startIndex : index < endIndex))
			{
				Slot slot = this.f_38839_.get(index);
				ItemStack itemstack = slot.m_7993_();
				if (!itemstack.m_41619_() && ItemStack.m_150942_(iStack, itemstack))
				{
					int total = itemstack.m_41613_() + iStack.m_41613_();
					// The cap is the smaller of the slot limit and the stack's own limit. Example:
					// 40 in the slot plus 30 incoming with a cap of 64 gives a total of 70. The
					// slot is set to 64, and the incoming stack shrinks by 24 to 6.
					int maxSize = Math.min(slot.m_6641_(), iStack.m_41741_());
					if (total <= maxSize)
					{
						iStack.m_41764_(0);
						itemstack.m_41764_(total);
						slot.m_6654_();
						success = true;
					}
					else if (itemstack.m_41613_() < maxSize)
					{
						iStack.m_41774_(maxSize - itemstack.m_41613_());
						itemstack.m_41764_(maxSize);
						slot.m_6654_();
						success = true;
					}
				}

				if (reverse)
				{
					--index;
				}
				else
				{
					++index;
				}
			}
		}

		if (!iStack.m_41619_())
		{
			// A remainder after a partial merge stops here unless overflow is allowed; the counts
			// already moved into slots stay moved.
			if (success && !allowOverflow())
				return false;

			index = reverse ? endIndex - 1 : startIndex;

			while (reverse ? index >= startIndex : index < endIndex)
			{
				Slot slot = this.f_38839_.get(index);
				ItemStack itemstack = slot.m_7993_();
				if (itemstack.m_41619_() && slot.m_5857_(iStack) && canOverflowInto(iStack, slot))
				{
					// Only this one empty slot is filled, because of the break below. Anything
					// above the slot's m_6641_ stays in iStack.
					if (iStack.m_41613_() > slot.m_6641_())
					{
						slot.m_5852_(iStack.m_41620_(slot.m_6641_()));
					}
					else
					{
						slot.m_5852_(iStack.m_41620_(iStack.m_41613_()));
					}

					slot.m_6654_();
					success = true;
					break;
				}

				if (reverse)
				{
					--index;
				}
				else
				{
					++index;
				}
			}
		}

		// A remainder after any success is reported as false unless overflow is allowed.
		if (!iStack.m_41619_() && success && !allowOverflow())
			return false;

		return success;
	}

}
