/*
 * Maps each of the six block faces to one wrapper in a list, so a block can expose a different
 * item handler per side. Each face stores a byte index into the list, and -1 stands for none.
 * getWrapper resolves a face, rotating horizontal sides for some block facings, and returns an
 * empty LazyOptional whenever the lookup throws. The face table is saved to and loaded from NBT
 * under the key sidedWrapper.
 */
package dallelin.core.common.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public interface ISidedWrapper
{
	SidedWrapper getSidedWrapper();

	class SidedWrapper
	{
		private final List<InvWrapper> invWrappers = new ArrayList<>();
		byte[] indexSide = { -1, -1, -1, -1, -1, -1 };
		byte defaultIndex = -1;

		/**
		 * Null and duplicate wrappers are dropped, so indexes count positions in the filtered
		 * list. defaultIndex is trimmed after the list is filled, because trim checks against its
		 * size.
		 */
		public SidedWrapper(int defaultIndex, InvWrapper... map)
		{
			if (map != null)
				for (InvWrapper wrapper : map)
					if (wrapper != null && !invWrappers.contains(wrapper))
						invWrappers.add(wrapper);

			this.defaultIndex = trim(defaultIndex);
		}

		public void setFaceIndex(Direction facing, int index)
		{
			if (facing != null)
				indexSide[facing.m_122411_()] = trim(index);
		}

		/**
		 * Out-of-range indexes become -1. With three wrappers, 5 becomes -1 and 2 stays 2.
		 */
		private byte trim(int index)
		{
			return (byte) (index < 0 || index > invWrappers.size() - 1 ? -1 : index);
		}

		public byte[] getIndexes()
		{
			return indexSide;
		}

		public LazyOptional<IItemHandler> getWrapper(Direction blockFacing, Direction side)
		{
			try
			{
				// Resolved now rather than lazily, so an index of -1 throws here and the caller
				// gets an empty LazyOptional.
				InvWrapper wrapper = getWrapperUnsafe(blockFacing, side);
				return LazyOptional.of(() -> wrapper);
			}
			catch (Exception e)
			{
			}

			return LazyOptional.empty();
		}

		private InvWrapper getWrapperUnsafe(Direction blockFacing, Direction side) throws Exception
		{
			if (blockFacing == null || side == null)
				return invWrappers.get(defaultIndex);

			// Only horizontal sides are rotated, and only for facings NORTH, WEST and EAST.
			// Vertical sides and every other facing read the table as stored.
			if (side.m_122434_() != Direction.Axis.Y)
			{
				switch (blockFacing)
				{
					case NORTH:
						return invWrappers.get(indexSide[side.m_122424_().m_122411_()]);
					case WEST:
						return invWrappers.get(indexSide[side.m_122428_().m_122411_()]);
					case EAST:
						return invWrappers.get(indexSide[side.m_122427_().m_122411_()]);

					default:
						break;
				}
			}

			return invWrappers.get(indexSide[side.m_122411_()]);
		}

		public int getWrapperCount()
		{
			return invWrappers.size();
		}

		public void writeToNBT(CompoundTag nbtTag)
		{
			nbtTag.m_128382_("sidedWrapper", indexSide);
		}

		public void readFromNBT(CompoundTag nbtTag)
		{
			if (nbtTag.m_128441_("sidedWrapper"))
			{
				byte[] bytes = nbtTag.m_128463_("sidedWrapper");
				// Arrays of any other length are ignored and the current table is kept. Loaded
				// values skip trim, so an out-of-range one makes getWrapper return empty.
				if (bytes.length == 6)
					indexSide = bytes;
			}
		}
	}
}
