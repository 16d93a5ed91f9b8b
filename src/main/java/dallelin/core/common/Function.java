/*
 * Static helpers shared across the mod for block placement and syncing, item giving and dropping,
 * registry lookups, stack comparison, permission and team queries, and ray casts from an entity's
 * view. Reach values come from getReach, which supplies the default distance for the ray helpers
 * whenever a caller passes zero or less. getBlockInfront wraps getMovingObjectPosition and turns a
 * block hit into a BlockInfo. The only shared state is the static Random field.
 */
package dallelin.core.common;

import com.google.common.base.Strings;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import dallelin.core.internal.teams.PlayerTeam;
import dallelin.core.internal.teams.TeamHelper;

public class Function
{
	public static final Random random = new Random();

	public static boolean setBlock(LevelAccessor world, BlockPos pos, BlockState state, boolean doBlockUpdate)
	{
		// The doBlockUpdate flag only chooses which of two fixed flag values is passed to m_7731_;
		// the result of m_7731_ is returned unchanged.
		int update = doBlockUpdate ? 11 : 26;
		return world.m_7731_(pos, state, update);
	}

	public static void syncTile(BlockEntity tile)
	{
		// m_6596_ runs on the block entity before sync sends its current state for the position.
		tile.m_6596_();
		BlockState state = tile.m_58900_();
		sync(tile.m_58904_(), tile.m_58899_(), state);
	}

	public static void sync(Level world, BlockPos pos, BlockState state)
	{
		// The same state is passed as both old and new, so the position is re-sent without any
		// change of block.
		world.m_7260_(pos, state, state, 11);
	}

	public static void updateLighting(BlockEntity tile)
	{
		// The block light layer is updated at the tile's position first, and then the position is
		// synced the same way as in syncTile.
		tile.m_58904_().m_45517_(LightLayer.BLOCK, tile.m_58899_());
		BlockState state = tile.m_58900_();
		sync(tile.m_58904_(), tile.m_58899_(), state);
	}

	public static Block getBlockDown(BlockGetter world, BlockPos pos)
	{
		return world.m_8055_(pos.m_7495_()).m_60734_();
	}

	public static int[] getBlockXZ(double posX, double posZ)
	{
		int blockX = (int) posX;
		int blockZ = (int) posZ;

		// A cast to int truncates toward zero, so negative fractions must step down one: posX -0.5
		// casts to 0, and -0.5 - 0 < 0 gives blockX -1, while posX 2.7 stays 2.
		if (posX - (int) posX < 0.0D) --blockX;
		if (posZ - (int) posZ < 0.0D) --blockZ;

		return new int[] { blockX, blockZ };
	}

	public static boolean giveItem(Player player, ItemStack stack)
	{
		// Delegates with a fixed default sound; passing null to the three-argument form gives the
		// item silently.
		return giveItem(player, stack, SoundEvents.f_12019_);
	}

	public static boolean giveItem(Player player, ItemStack stack, SoundEvent sound)
	{
		// If m_36054_ refuses the stack, it is dropped at the block the player is in and false is
		// returned. No sound plays.
		if (!player.m_150109_().m_36054_(stack))
		{
			dropItem(player.m_9236_(), BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()), stack);
			return false;
		}

		if (sound != null)
		{
			// Pitch is built from the difference of two draws from the level's random source,
			// scaled by 0.7, offset by 1.0 and doubled; volume is fixed at 0.2.
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound, player.m_5720_(), 0.2F, ((player.m_9236_().f_46441_.m_188501_() - player.m_9236_().f_46441_.m_188501_()) * 0.7F + 1.0F) * 2.0F);
		}

		return true;
	}

	public static void dropItem(Level world, BlockPos pos, ItemStack stack)
	{
		// Nothing is spawned when m_5776_ is true or when the stack's m_41619_ is true.
		if (!world.m_5776_() && !stack.m_41619_())
		{
			// Each axis offset is draw * 0.7 + 0.15, so a draw of 0.5 places the item 0.5 into the
			// block on that axis.
			double rndX = (world.f_46441_.m_188501_() * 0.7F) + 0.15000000596046448D;
			double rndY = (world.f_46441_.m_188501_() * 0.7F) + 0.15000000596046448D;
			double rndZ = (world.f_46441_.m_188501_() * 0.7F) + 0.15000000596046448D;
			ItemEntity entityItem = new ItemEntity(world, pos.m_123341_() + rndX, pos.m_123342_() + rndY, pos.m_123343_() + rndZ, stack);

			entityItem.m_32010_(10);

			if (stack.m_41782_())
			{
				// The stack's tag is passed through m_6426_ and set on the entity's own stack.
				entityItem.m_32055_().m_41751_(stack.m_41783_().m_6426_());
			}

			world.m_7967_(entityItem);
		}
	}

	@Nonnull
	public static ItemStack findItemStack(String modId, String name)
	{
		return findItemStack(1, modId, name);
	}

	@Nonnull
	public static ItemStack findItemStack(int count, String modId, String name)
	{
		return findItemStack(count, new ResourceLocation(modId, name));
	}

	public static ItemStack findItemStack(int count, ResourceLocation resource)
	{
		Item item = ForgeRegistries.ITEMS.getValue(resource);
		if (item != null) return new ItemStack(item, Math.max(count, 1));

		// The block registry is tried only when no item is registered under the same id.
		Block block = ForgeRegistries.BLOCKS.getValue(resource);
		if (block != null) return new ItemStack(block, Math.max(count, 1));

		return ItemStack.f_41583_;
	}

	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		return areItemStacksEqual(stackA, stackB, false);
	}

	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB, boolean excludeNBT)
	{
		// Two stacks whose m_41619_ is true compare equal whatever their items; if only one is,
		// they differ. Only two non-empty stacks reach the item comparisons.
		if (stackA.m_41619_() && stackB.m_41619_())
		{
			return true;
		}
		else if (stackA.m_41619_() || stackB.m_41619_())
		{
			return false;
		}
		else
		{
			return excludeNBT ? ItemStack.m_41656_(stackA, stackB) : ItemStack.m_150942_(stackA, stackB);
		}
	}

	public static boolean areFluidStacksEqual(FluidStack stackA, FluidStack stackB)
	{
		// Two nulls are equal, one null is unequal, and otherwise isFluidEqual decides.
		return (stackA == null) && (stackB == null) ? true : (stackA == null) || (stackB == null) ? false : stackA.isFluidEqual(stackB);
	}

	public static void attemptAdd(List<ItemStack> list, ItemStack itemStack)
	{
		// Null stacks and stacks whose m_41613_ is zero or negative are silently dropped rather
		// than added.
		if ((itemStack != null) && (itemStack.m_41613_() > 0))
		{
			list.add(itemStack);
		}
	}

	public static String getEntityName(LivingEntity entity)
	{
		return entity.m_5446_().getString();
	}

	/**
	 * If there is no server, or m_129792_ is true, the result comes from the abilities flag
	 * f_35937_. Otherwise the server's op list is scanned, and any exception while reading it
	 * makes the result false.
	 */
	public static boolean isOP(Player player)
	{
		MinecraftServer server = player.m_9236_().m_7654_();
		// The level may not supply a server, so the lifecycle hook's current server is tried next.
		if (server == null) server = ServerLifecycleHooks.getCurrentServer();

		if (server == null || server.m_129792_())
		{
			return player.m_150110_().f_35937_;
		}
		else
		{
			String[] ops = null;

			try { ops = server.m_6846_().m_11307_().m_5875_(); }
			catch (Exception ex) { ops = null; }

			if (ops != null)
			{
				for (String op : ops)
				{
					// Exact, case-sensitive match of the player's account name against each entry.
					if (op.equals(player.m_6302_()))
					{
						return true;
					}
				}
			}

			return false;
		}
	}

	public static boolean isCreativeOP(Player player)
	{
		// Both the abilities flag and isOP must hold.
		return player.m_150110_().f_35937_ && isOP(player);
	}

	public static String getPlayerTeamID(Player player)
	{
		if (player != null)
		{
			PlayerTeam team = TeamHelper.getTeam(player);
			// A null player or a player without a team both yield the empty string.
			if (team != null) return team.getId();
		}

		return "";
	}

	public static String getTeamDisplayName(String teamID)
	{
		// A null or empty id is returned as it is, without a name lookup.
		return !Strings.isNullOrEmpty(teamID) ? NameHelper.getLastKnownTeamName(teamID) : teamID;
	}

	public static double getReach(Entity entity, boolean block)
	{
		if (entity instanceof LivingEntity)
		{
			AttributeInstance reach = ((LivingEntity) entity).m_21051_(block ? ForgeMod.BLOCK_REACH.get() : ForgeMod.ENTITY_REACH.get());
			// A present attribute is floored at 1, so a value of 0.5 gives 1.0; a missing
			// attribute or a non-living entity gives 4.5.
			return reach != null ? Math.max(1D, reach.m_22135_()) : 4.5D;
		}
		else
		{
			return 4.5D;
		}
	}

	/**
	 * Casts the entity's view ray to block reach against each shape placed at pos and returns the
	 * index of the nearest hit, or -1 when none is hit. Only hits whose m_82557_ value is below
	 * the starting 100 can be chosen, and on a tie the earlier index wins.
	 */
	public static int getSubShapeHit(Entity entity, BlockPos pos, VoxelShape... shapes)
	{
		double distance = getReach(entity, true);
		Vec3 vecStart = new Vec3(entity.f_19854_, entity.f_19855_ + entity.m_20192_(), entity.f_19856_);
		Vec3 vecLook = entity.m_20252_(0.0F);
		Vec3 vecEnd = vecStart.m_82520_(vecLook.f_82479_ * distance, vecLook.f_82480_ * distance, vecLook.f_82481_ * distance);
		int shapeIndex = -1;
		double hitDistance = 100D;

		for (byte index = 0; index < shapes.length; index++)
		{
			BlockHitResult shapeHit = shapes[index].m_83220_(vecStart, vecEnd, pos);
			if (shapeHit != null)
			{
				double shapeDistance = shapeHit.m_82450_().m_82557_(vecStart);

				if (shapeDistance < hitDistance)
				{
					hitDistance = shapeDistance;
					shapeIndex = index;
				}
			}
		}

		return shapeIndex;
	}

	public static BlockHitResult fakeMOP(BlockPos pos, Direction face)
	{
		// The hit point is the block's centre: pos (1, 2, 3) gives (1.5, 2.5, 3.5).
		Vec3 vec3 = new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
		return new BlockHitResult(vec3, face, pos, false);
	}

	public static BlockHitResult rayTrace(Entity entity, double distance, float partialTicks)
	{
		// A distance of zero or less is replaced by block reach from getReach.
		distance = distance > 0.0D ? distance : getReach(entity, true);
		return (BlockHitResult) entity.m_19907_(distance, partialTicks, false);
	}

	public static Entity getLivingEntityInFront(Level world, Entity entity, double distance)
	{
		// A distance of zero or less falls back to entity reach, and anything still under 1 makes
		// the method return null.
		distance = distance > 0.0F ? distance : getReach(entity, false);
		if (entity == null || world == null || distance < 1.0F) return null;

		Vec3 vecStart = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20236_(entity.m_20089_()), entity.m_20189_());
		Vec3 vecLook = entity.m_20252_(1.0F);
		Vec3 vecEnd = vecStart.m_82520_(vecLook.f_82479_ * distance, vecLook.f_82480_ * distance, vecLook.f_82481_ * distance);

		// The box spans the segment from eye to ray end; it is grown by 2 on each side before
		// querying, so entities near the line are also gathered.
		AABB scanBox = new AABB(Math.min(vecStart.f_82479_, vecEnd.f_82479_), Math.min(vecStart.f_82480_, vecEnd.f_82480_), Math.min(vecStart.f_82481_, vecEnd.f_82481_), Math.max(vecStart.f_82479_, vecEnd.f_82479_), Math.max(vecStart.f_82480_, vecEnd.f_82480_), Math.max(vecStart.f_82481_, vecEnd.f_82481_));

		Entity theTarget = null;
		float closestHit = Float.POSITIVE_INFINITY;

		List<Entity> entityList = entity.m_9236_().m_45933_(entity, scanBox.m_82400_(2D));
		if (entityList.isEmpty()) return null;

		for (Entity livingEntity : entityList)
		{
			if (livingEntity instanceof LivingEntity && livingEntity.m_6087_())
			{
				AABB boundingBox = livingEntity.m_20191_();
				if (boundingBox == null) continue;

				Optional<Vec3> intercept = boundingBox.m_82371_(vecStart, vecEnd);
				if (intercept.isEmpty()) continue;

				float currentHit = (float) intercept.get().m_82554_(vecStart);

				// The nearest intercept along the ray wins, and an intercept at distance 0 always
				// replaces the current target.
				if (currentHit < closestHit || currentHit == 0F)
				{
					closestHit = currentHit;
					theTarget = livingEntity;
				}
			}
		}

		return theTarget;
	}

	public static BlockInfo getBlockInfront(Level world, Entity entity, double reach, boolean includeLiquids)
	{
		// Yields null when the cast returns null or hits something other than a block.
		HitResult mop = getMovingObjectPosition(world, entity, includeLiquids, reach);
		if (mop instanceof BlockHitResult)
		{
			return new BlockInfo(world, (BlockHitResult) mop);
		}

		return null;
	}

	public static HitResult getMovingObjectPosition(Level world, Entity entity, boolean includeLiquids, double reach)
	{
		// Uses the same reach fallback and minimum of 1 as getLivingEntityInFront, but with block
		// reach.
		reach = reach > 0F ? reach : getReach(entity, true);
		if (entity == null || world == null || reach < 1F) return null;

		Vec3 vecStart = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20236_(entity.m_20089_()), entity.m_20189_());
		Vec3 vecLook = entity.m_20252_(1.0F);
		Vec3 vecEnd = vecStart.m_82520_(vecLook.f_82479_ * reach, vecLook.f_82480_ * reach, vecLook.f_82481_ * reach);

		// The ray runs from eye height along the view vector, against block outlines, and passes
		// through fluids unless includeLiquids is set.
		return world.m_45547_(new ClipContext(vecStart, vecEnd, ClipContext.Block.OUTLINE, includeLiquids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, entity));
	}
}
