// Stand-in for Minecraft's Block (host; not rebuilt).
package net.minecraft.world.level.block;

import java.util.HashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
	private BlockState defaultBlockState = new BlockState(this, new HashMap<>());

	public Block(BlockBehaviour.Properties properties) { super(properties); }

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); } // box
	protected final void m_49959_(BlockState state) { defaultBlockState = state; } // registerDefaultState
	public final BlockState m_49966_() { return defaultBlockState; } // defaultBlockState
	public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); } // getStateForPlacement
	public Holder.Reference<Block> m_204297_() { return BuiltInRegistries.f_256975_.holder(this); } // builtInRegistryHolder
	public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); } // asItem
	/**
	 * Gives the bare id, where Minecraft's Block wraps it as Block{id}.
	 */
	public String toString() { return String.valueOf(BuiltInRegistries.f_256975_.getKey(this)); }
}
