/*
 * Builds block-placement contexts without a real click, so a placement can be simulated from a
 * player or a level plus a stack. Constructors that take no hit result pass Function.fakeMOP at
 * (0, 1, 0) facing DOWN, and they always use the main hand. Each getBlockPlacementStateFor
 * overload leads to the four-argument form. That form asks the stack's block for its state through
 * such a context, falls back to the block's m_49966_ state, and finally to Blocks.f_50016_. The
 * nested Item class wraps UseOnContext with the same constructor shapes.
 */
package dallelin.core.common;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class UseContext extends BlockPlaceContext
{
	/**
	 * Takes the level from player.m_9236_().
	 */
	public UseContext(@Nonnull Player player, @Nonnull ItemStack stack) { this(player, stack, Function.fakeMOP(new BlockPos(0, 1, 0), Direction.DOWN)); }

	public UseContext(@Nonnull Player player, @Nonnull ItemStack stack, @Nonnull BlockHitResult rayTraceResult)
	{
		super(player.m_9236_(), player, InteractionHand.MAIN_HAND, stack, rayTraceResult);
	}

	public UseContext(Level world, @Nullable Player player, ItemStack stack)
	{
		this(world, player, InteractionHand.MAIN_HAND, stack, Function.fakeMOP(new BlockPos(0, 1, 0), Direction.DOWN));
	}

	public UseContext(Level world, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult rayTraceResult)
	{
		super(world, player, hand, stack, rayTraceResult);
	}

	/**
	 * Client-only because it reads the level from Minecraft.m_91087_().f_91073_; no player is
	 * passed on.
	 */
	@OnlyIn(Dist.CLIENT)
	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack)
	{
		return getBlockPlacementStateFor(stack, Minecraft.m_91087_().f_91073_);
	}

	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, @Nonnull Player player)
	{
		return getBlockPlacementStateFor(stack, player, player.m_9236_());
	}

	/**
	 * Passes a null player, so the context carries no player.
	 */
	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, Level world)
	{
		return getBlockPlacementStateFor(stack, null, world);
	}

	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, @Nullable Player player, Level world)
	{
		Block block = null;
		BlockState state = null;

		// Any exception is swallowed. For example, a stack whose item is not a BlockItem throws
		// ClassCastException on the cast and leaves both block and state null.
		try
		{
			block = ((BlockItem) stack.m_41720_()).m_40614_();
			state = block.m_5573_(new UseContext(world, player, stack));
		}
		catch (Exception e)
		{
		}

		// The block was found, but m_5573_ returned null or threw, so use that block's m_49966_
		// state instead.
		if (state == null && block != null)
			state = block.m_49966_();

		// Never returns null: a stack with a non-block item ends here with both values null and
		// gets Blocks.f_50016_.m_49966_().
		return state != null ? state : Blocks.f_50016_.m_49966_();
	}

	public static class Item extends UseOnContext
	{
		public Item(@Nonnull Player entity, InteractionHand hand, BlockHitResult traceResult)
		{
			super(entity, hand, traceResult);
		}

		public Item(Level world, @Nullable Player entity, InteractionHand hand, @Nonnull ItemStack stack, BlockHitResult traceResult)
		{
			super(world, entity, hand, stack, traceResult);
		}
	}
}
