// Stand-in for Minecraft's BlockEntity (host; not rebuilt).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	protected Level f_58857_; // level
	protected final BlockPos f_58858_; // worldPosition
	protected boolean f_58859_; // remove
	private final BlockState blockState;
	public int changed;

	public BlockEntity(BlockPos pos, BlockState state) { f_58858_ = pos; blockState = state; }

	public Level m_58904_() { return f_58857_; } // getLevel
	public void m_142339_(Level level) { f_58857_ = level; } // setLevel
	public BlockPos m_58899_() { return f_58858_; } // getBlockPos
	public BlockState m_58900_() { return blockState; } // getBlockState
	public boolean m_58901_() { return f_58859_; } // isRemoved
	public void m_7651_() { f_58859_ = true; } // setRemoved
	/**
	 * Only counts calls, where Minecraft marks the chunk unsaved and updates comparators.
	 */
	public void m_6596_() { changed++; } // setChanged
}
