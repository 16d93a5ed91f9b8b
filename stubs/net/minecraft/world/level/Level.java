// Stand-in for Minecraft's Level (host; not rebuilt).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.Scoreboard;

// Block states in a map, entities in a list; what a person would see or hear is recorded in `effects`.
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld")); // OVERWORLD
	public final RandomSource f_46441_ = RandomSource.m_216335_(0); // random
	public final boolean f_46443_; // isClientSide
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<String> effects = new ArrayList<>();

	protected Level(boolean clientSide) { f_46443_ = clientSide; }

	public boolean m_5776_() { return f_46443_; } // isClientSide
	/**
	 * Always null here, where a server-side Minecraft level returns its server.
	 */
	public MinecraftServer m_7654_() { return null; } // getServer
	public abstract Scoreboard m_6188_(); // getScoreboard
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	public void setBlockEntity(BlockEntity entity) {
		entity.m_142339_(this);
		blockEntities.put(entity.m_58899_(), entity);
	}

	/**
	 * Always returns true and leaves block entities and neighbours alone, unlike Minecraft, which
	 * returns false when the state is unchanged and removes a replaced block's entity.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (state.m_60795_()) blocks.remove(pos);
		else blocks.put(pos, state);
		effects.add("setBlock " + pos + " " + state + " flags " + flags);
		return true;
	}

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { effects.add("sendBlockUpdated " + pos + " flags " + flags); } // sendBlockUpdated
	public int m_45517_(LightLayer layer, BlockPos pos) { effects.add("getBrightness " + layer + " " + pos); return 0; } // getBrightness

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
		effects.add("sound " + sound + " " + source);
	}

	public void m_7605_(Entity entity, byte id) { effects.add("entityEvent " + id); } // broadcastEntityEvent
	public boolean m_7967_(Entity entity) { entities.add(entity); return true; } // addFreshEntity

	public List<Entity> m_45933_(Entity except, AABB box) { // getEntities
		return entities.stream().filter(e -> e != except && e.m_20191_().m_82381_(box)).toList();
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { // getEntitiesOfClass
		return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().m_82381_(box)).map(type::cast).toList();
	}

	/**
	 * Ignores the fluid mode and samples about 20 points per block, so it can miss corners that
	 * Minecraft's exact block walk hits; a miss faces up, not toward the reversed ray as in
	 * Minecraft.
	 */
	public BlockHitResult m_45547_(ClipContext context) { // clip
		BlockHitResult best = null;
		double dx = context.to.f_82479_ - context.from.f_82479_, dy = context.to.f_82480_ - context.from.f_82480_, dz = context.to.f_82481_ - context.from.f_82481_;
		for (int i = 0, n = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 20) + 1; i <= n; i++) {
			BlockPos pos = BlockPos.m_274561_(context.from.f_82479_ + dx * i / n, context.from.f_82480_ + dy * i / n, context.from.f_82481_ + dz * i / n);
			BlockState state = m_8055_(pos);
			if (state.m_60795_()) continue;
			VoxelShape shape = context.block == ClipContext.Block.COLLIDER ? state.m_60812_(this, pos, CollisionContext.m_82750_(context.entity)) : state.m_60808_(this, pos);
			BlockHitResult hit = shape.m_83220_(context.from, context.to, pos);
			if (hit != null && (best == null || hit.m_82450_().m_82557_(context.from) < best.m_82450_().m_82557_(context.from))) best = hit;
		}
		return best != null ? best : BlockHitResult.m_82426_(context.to, net.minecraft.core.Direction.UP, BlockPos.m_274561_(context.to.f_82479_, context.to.f_82480_, context.to.f_82481_));
	}
}
