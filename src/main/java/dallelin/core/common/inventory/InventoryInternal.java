/*
 * Fixed-size item container owned by a block entity, with an optional callback. The callback
 * observes changes, opening and closing, and has the final say on validity. Every slot holds
 * ItemStack.f_41583_ after construction and after each load, so no slot is null. Changes pass
 * through m_6596_, which notifies the owner and then the callback. Contents are saved as a list of
 * entries, each with a byte slot number, under the save name or one passed per call. The display
 * name is a component built once from the given key, and no custom name is ever reported.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class InventoryInternal implements Container, Nameable
{
	/**
	 * Returned as is by getContents; writes made through that array skip m_6596_ and the stack
	 * limit.
	 */
	protected final ItemStack[] contents;

	private final String saveName;
	private final int stackLimit;
	private final BlockEntity invOwner;
	private final String displayNameKey;
	private final Component displayName;
	/**
	 * Constructors without a callback argument use the owner itself when it implements
	 * IContainerCallback.
	 */
	private final IContainerCallback callback;

	/**
	 * A stack limit of 0 makes m_6893_ fall back to the Container default.
	 */
	public InventoryInternal(BlockEntity invOwner, String saveName, int invSize, String displayName)
	{
		this(invOwner, saveName, invSize, 0, displayName);
	}

	public InventoryInternal(BlockEntity invOwner, String saveName, int invSize, String displayName, IContainerCallback callback)
	{
		this(invOwner, saveName, invSize, 0, displayName, callback);
	}

	public InventoryInternal(BlockEntity invOwner, String saveName, int invSize, int invStackLimit, String displayName)
	{
		this(invOwner, saveName, invSize, invStackLimit, displayName, invOwner instanceof IContainerCallback ? (IContainerCallback) invOwner : null);
	}

	public InventoryInternal(BlockEntity invOwner, String saveName, int invSize, int invStackLimit, String displayName, IContainerCallback callback)
	{
		contents = new ItemStack[invSize];
		this.invOwner = invOwner;
		this.saveName = saveName;
		this.stackLimit = invStackLimit;
		this.displayNameKey = displayName;
		this.displayName = Component.m_237115_(this.displayNameKey);
		this.callback = callback;
		// Fills every slot, so later code can call methods on any entry without a null check.
		this.m_6211_();
	}

	public void writeToNBT(CompoundTag nbtTag)
	{
		writeToNBT(nbtTag, saveName);
	}

	public void writeToNBT(CompoundTag nbtTag, String name)
	{
		ListTag listStacks = new ListTag();

		// At most 256 slots are saved because the slot number is stored as a byte. Loading masks
		// it with 255, so slot 200 is written as byte -56 and read back as -56 & 255 = 200.
		for (short index = 0; index < Math.min(contents.length, 256); ++index)
		{
			if (!contents[index].m_41619_())
			{
				CompoundTag entry = new CompoundTag();
				entry.m_128344_("slot", (byte) index);
				contents[index].m_41739_(entry);
				listStacks.add(entry);
			}
		}

		nbtTag.m_128365_(name, listStacks);
	}

	public void readFromNBT(CompoundTag nbtTag)
	{
		readFromNBT(nbtTag, saveName);
	}

	/**
	 * @param nbtTag
	 * @param name   - the name of the inventory (to be used)
	 */
	public void readFromNBT(CompoundTag nbtTag, String name)
	{
		// Clearing first makes slots absent from the list end up empty instead of keeping old
		// stacks.
		this.m_6211_();

		ListTag listStacks = nbtTag.m_128437_(name, 10);

		for (short index = 0; index < listStacks.size(); ++index)
		{
			CompoundTag entry = listStacks.m_128728_(index);
			// Reads the key slot when present and Slot otherwise.
			int slot = (entry.m_128441_("slot") ? entry.m_128445_("slot") : entry.m_128445_("Slot")) & 255;

			// Entries whose slot lies beyond the current size are dropped, so shrinking an
			// inventory loses them.
			if (okSlotId(slot))
				contents[slot] = ItemStack.m_41712_(entry);
		}
	}

	public ItemStack[] getContents()
	{
		return contents;
	}

	protected boolean okSlotId(int slotId)
	{
		return slotId > -1 && slotId < contents.length;
	}

	public String getNameKey()
	{
		return displayNameKey;
	}

	@Override
	public int m_6643_()
	{
		return this.contents.length;
	}

	@Override
	public boolean m_7983_()
	{
		for (ItemStack itemstack : this.contents)
			if (!itemstack.m_41619_())
				return false;

		return true;
	}

	@Override
	@Nonnull
	public ItemStack m_8020_(int slotId) //getStackInSlot
	{
		return okSlotId(slotId) ? this.contents[slotId] : ItemStack.f_41583_;
	}

	@Override
	@Nonnull
	public ItemStack m_7407_(int slotId, int amount) //decrStackSize
	{
		if (okSlotId(slotId) && !this.contents[slotId].m_41619_())
		{
			// If the slot holds more than amount, e.g. 10 with amount 3, this splits off 3, leaves
			// 7 and marks the change. Otherwise the whole stack is returned and the slot is
			// emptied through m_6836_, which also marks the change.
			if (this.contents[slotId].m_41613_() > amount)
			{
				ItemStack result = this.contents[slotId].m_41620_(amount);
				this.m_6596_();
				return result;
			}
			else
			{
				ItemStack stack = this.contents[slotId];
				this.m_6836_(slotId, ItemStack.f_41583_);
				return stack;
			}
		}
		else
			return ItemStack.f_41583_;
	}

	@Override
	@Nonnull
	public ItemStack m_8016_(int slotId) //removeStackFromSlot
	{
		// For an invalid slot this returns ItemStack.f_41583_, and m_6836_ then does nothing.
		ItemStack returnStack = this.m_8020_(slotId);
		this.m_6836_(slotId, ItemStack.f_41583_);

		return returnStack;
	}

	@Override
	public void m_6836_(int slotId, @Nonnull ItemStack stack) //setInventorySlotContents
	{
		if (okSlotId(slotId))
		{
			this.contents[slotId] = stack;

			// The given stack object itself is stored and, if it is over the limit, reduced in
			// place to m_6893_().
			if (!stack.m_41619_() && stack.m_41613_() > m_6893_())
				stack.m_41764_(m_6893_());

			this.m_6596_();
		}
	}

	@Override
	public int m_6893_() //getInventoryStackLimit
	{
		// Values below 1 mean no own limit was set.
		return stackLimit < 1 ? Container.super.m_6893_() : this.stackLimit;
	}

	@Override
	public void m_6596_() //markDirty
	{
		if (this.invOwner != null)
			this.invOwner.m_6596_();

		if (this.callback != null)
			this.callback.onInventoryChange(this.invOwner, this);
	}

	public boolean inReachOf(Player player)
	{
		// Without an owner the player is always in reach. Otherwise m_20275_ to the block centre,
		// +0.5 on each axis, must be at most 64.0.
		return this.invOwner == null
				|| player.m_20275_(this.invOwner.m_58899_().m_123341_() + 0.5D, this.invOwner.m_58899_().m_123342_() + 0.5D, invOwner.m_58899_().m_123343_() + 0.5D) <= 64.0D;
	}

	public boolean blockUnchanged()
	{
		if (this.invOwner != null)
		{
			// Passes only while m_58901_ is false for the owner and the level still holds this
			// exact object at its position. A replaced block entity fails the identity check.
			if (!this.invOwner.m_58901_())
			{
				Level world = this.invOwner.m_58904_();
				return world != null && world.m_7702_(this.invOwner.m_58899_()) == this.invOwner;
			}

			return false;
		}

		return true;
	}

	@Override
	public boolean m_6542_(Player player) //stillValid
	{
		// Without an owner this base value is false, even though blockUnchanged and inReachOf
		// would both pass. The callback receives it and its answer is returned instead.
		boolean original = this.invOwner != null && blockUnchanged() && inReachOf(player);

		if (this.callback != null)
			return this.callback.canInteractWith(this.invOwner, this, player, original);
		else
			return original;
	}

	@Override
	public void m_5856_(Player player) //startOpen
	{
		if (callback != null)
			this.callback.onContainerOpen(this.invOwner, this, player);
	}

	@Override
	public void m_5785_(Player player) //stopOpen
	{
		if (callback != null)
			this.callback.onContainerClosed(this.invOwner, this, player);
	}

	@Override
	public boolean m_7013_(int slotId, @Nonnull ItemStack stack) //canPlaceItem
	{
		// Accepts any stack into any valid slot index.
		return okSlotId(slotId);
	}

	@Override
	public void m_6211_() //clearContent
	{
		for (int slot = 0; slot < this.contents.length; ++slot)
			this.contents[slot] = ItemStack.f_41583_;
	}

	@Override
	public Component m_7755_() //getDisplayName
	{
		return displayName;
	}

	@Override
	public boolean m_8077_() //hasCustomName
	{
		return false;
	}

	@Nullable
	@Override
	public Component m_7770_() //getCustomName
	{
		return null;
	}
}
