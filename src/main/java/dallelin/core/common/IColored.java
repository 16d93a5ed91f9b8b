/*
 * Lets a block or item supply a tint colour for a given layer index, given a Data context that
 * holds either a world position or an item stack. Implementers that do not override getColorFor
 * get one fixed value for every index.
 */
package dallelin.core.common;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface IColored
{
	public default int getColorFor(Data data, int index)
	{
		// Returned for every Data and index unless an implementer overrides it.
		return 0x000FFFFF;
	}

	public static class Data
	{
		public final BlockState state;
		public final BlockAndTintGetter world;
		public final BlockPos pos;
		public final ItemStack stack;

		/**
		 * Context for a placed block; stack is set to ItemStack.f_41583_ rather than null.
		 */
		public Data(BlockState state, BlockAndTintGetter world, BlockPos pos)
		{
			this.state = state;
			this.world = world;
			this.pos = pos;
			this.stack = ItemStack.f_41583_;
		}

		/**
		 * Context for an item; state, world and pos are all null, so implementers must check which
		 * form they were given.
		 */
		public Data(@Nonnull ItemStack stack)
		{
			this.state = null;
			this.world = null;
			this.pos = null;
			this.stack = stack;
		}
	}
}
