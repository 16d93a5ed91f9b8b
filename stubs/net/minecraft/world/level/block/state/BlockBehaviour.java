// Stand-in for Minecraft's BlockBehaviour (host; not rebuilt).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final boolean f_60443_; // hasCollision

	protected BlockBehaviour(Properties properties) { f_60443_ = properties.hasCollision; }

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); } // getShape
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return f_60443_ ? state.m_60808_(level, pos) : Shapes.m_83040_(); } // getCollisionShape

	public static class Properties {
		boolean hasCollision = true;

		public static Properties m_284310_() { return new Properties(); } // of
		public Properties m_60910_() { hasCollision = false; return this; } // noCollission
	}
}
