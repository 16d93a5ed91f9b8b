package dallelin.core.common.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IContainerCallback
{
	void onInventoryChange(BlockEntity owner, Container inventory);

	/**
	 * @param original the answer the inventory computed
	 * @return the answer to use
	 */
	boolean canInteractWith(BlockEntity owner, Container inventory, Player player, boolean original);

	void onContainerOpen(BlockEntity owner, Container inventory, Player player);

	void onContainerClosed(BlockEntity owner, Container inventory, Player player);
}
