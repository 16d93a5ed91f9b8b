package dallelin.core.common;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * What a ray trace hit: the level, the position, the block state there and the face.
 */
public class BlockInfo
{
	public final Level world;
	public final BlockPos pos;
	public final BlockState state;
	public final Direction face;

	public BlockInfo(Level world, BlockHitResult hit)
	{
		this.world = world;
		this.pos = hit.m_82425_();
		this.state = world.m_8055_(this.pos);
		this.face = hit.m_82434_();
	}
}
