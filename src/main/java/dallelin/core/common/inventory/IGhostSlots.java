/*
 * Marks ghost slots. Its slot subclass returns false from m_8010_ for every player, so the
 * displayed stack cannot be taken.
 */
package dallelin.core.common.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

public interface IGhostSlots
{
	public static class SlotGhost extends Slot implements IGhostSlots
	{
		public SlotGhost(Container inventory, int id, int x, int y)
		{
			super(inventory, id, x, y);
		}

		@Override
		public boolean m_8010_(Player player) //canTakeStack
		{
			return false;
		}
	}
}
