/*
 * Output slot that refuses every placement and routes taking through an IOutputSlot callback.
 * Before a removal, the owner must call setClicked with the player. m_6201_ then asks
 * callback.shrinkStackSize and clears the stored player, so one setClicked covers one removal. If
 * the callback returns an empty stack, or no player or callback is set, the normal Slot removal
 * runs. Without a callback, taking is always allowed and the pickup hook is skipped.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public interface IOutputSlot
{
	/** Can player take from this slot */
	boolean canTakeFromOutputSlot(int index, Player player);

	/** Will remove the specified number of items from this slot */
	@Nonnull
	ItemStack shrinkStackSize(int index, Player player, int amount);

	/** Called after a successful pick-up from slot */
	void onPickupFromOutputSlot(int index, Player player, ItemStack stack);

	public static class SlotOutput extends Slot
	{
		private final IOutputSlot callback;
		/**
		 * Set by setClicked and reset to null by m_6201_ once used.
		 */
		private Player player;

		public SlotOutput(Container inventory, int id, int x, int y, IOutputSlot callback)
		{
			super(inventory, id, x, y);
			this.callback = callback;
		}

		public void setClicked(Player player)
		{
			this.player = player;
		}

		@Override
		public boolean m_5857_(ItemStack itemStack) //mayPlace
		{
			return false;
		}

		@Override
		public boolean m_8010_(Player player) //canTakeStack
		{
			return callback == null || callback.canTakeFromOutputSlot(getSlotIndex(), player);
		}

		@Override
		public void m_142406_(Player player, ItemStack stack) //onTake
		{
			if (callback != null)
				callback.onPickupFromOutputSlot(getSlotIndex(), player, stack);

			this.m_6654_();
		}

		@Override
		@Nonnull
		public ItemStack m_6201_(int amount)
		{
			if (this.player != null && callback != null)
			{
				ItemStack stack = callback.shrinkStackSize(this.getSlotIndex(), this.player, amount);
				this.player = null;
				if (!stack.m_41619_())
					return stack;
			}

			return super.m_6201_(amount);
		}
	}
}
