/*
 * Checks two config-switched edits of the host on a dedicated-server level. One removes the
 * collision of a carpet sitting directly on scaffolding for a living entity that sneaks or moves
 * upward. The other makes the legacy on-position of a living entity whose feet rest on a low block
 * give that block rather than the one below. reset turns both switches back on after each test,
 * since tests turn them off in the shared config.
 */
package dallelin.core.mixins;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dallelin.core.Configuration;
import dallelin.core.Host;

class CoreEditsTest {
	/**
	 * One type with a null factory serves every mob; mob() builds them directly as anonymous
	 * LivingEntity subclasses.
	 */
	static final EntityType<LivingEntity> MOB = EntityType.Builder.<LivingEntity>m_20704_(null, MobCategory.MISC).m_20712_("x");
	static final Block.Properties P = Block.Properties.m_284310_();
	static final BlockState CARPET = new CarpetBlock(P).m_49966_();
	static Level level;

	@BeforeAll
	static void start() throws Exception {
		level = Host.start(Dist.DEDICATED_SERVER).overworld;
	}

	@AfterEach
	void reset() {
		Configuration.CORE_EDITS.enableCarpetPassthrough.set(true);
		Configuration.CORE_EDITS.enableThinBlockHandler.set(true);
	}

	static LivingEntity mob() {
		return new LivingEntity(MOB, level) {};
	}

	// A carpet at pos, scaffolding below it when asked; true if the entity passes through the carpet.
	static boolean passes(BlockState s, boolean scaffold, Entity e) {
		// y 1 puts the block right on the scaffolding at y 0; y 5 leaves air between them. The
		// entity passes when the resulting collision shape is empty.
		BlockPos pos = new BlockPos(0, scaffold ? 1 : 5, 0);
		level.m_7731_(new BlockPos(0, 0, 0), new ScaffoldingBlock(P).m_49966_(), 3);
		level.m_7731_(pos, s, 3);
		return s.m_60812_(level, pos, CollisionContext.m_82750_(e)).m_83281_();
	}

	@Test
	void carpetOnScaffoldingLetsSneakingOrRisingEntitiesThrough() {
		LivingEntity e = mob();
		assertFalse(passes(CARPET, true, e));
		e.shiftKeyDown = true;
		assertTrue(passes(CARPET, true, e));
		e.shiftKeyDown = false;
		// An upward motion of 0.5 counts as rising even without sneaking.
		e.m_20256_(new Vec3(0, .5, 0));
		assertTrue(passes(CARPET, true, e));
	}

	@Test
	void carpetKeepsItsShapeOtherwise() {
		LivingEntity e = mob();
		e.m_20256_(new Vec3(0, .5, 0));
		// Rising alone is not enough: the carpet needs scaffolding right below, a plain block
		// keeps its shape, no entity gives no passage, and with the switch off even sneaking is
		// stopped.
		assertFalse(passes(CARPET, false, e));
		assertFalse(passes(new Block(P).m_49966_(), true, e));
		assertFalse(passes(CARPET, true, null));
		e.shiftKeyDown = true;
		Configuration.CORE_EDITS.enableCarpetPassthrough.set(false);
		assertFalse(passes(CARPET, true, e));
	}

	// The block the entity stands on when its feet rest on top of the block at y 64.
	static int on(Block b, Entity e) throws Exception {
		BlockPos pos = new BlockPos(9, 64, 9);
		level.m_7731_(pos, b.m_49966_(), 3);
		// The feet go to the block's top, 64 plus the max y of its first shape box; for TRAPDOOR
		// that is 64 + 3/16 = 64.1875.
		e.m_6034_(9.5, 64 + b.m_49966_().m_60808_(level, pos).boxes.get(0).f_82292_, 9.5);
		Method legacy = Entity.class.getDeclaredMethod("m_216999_"); // getOnPosLegacy, protected on the host
		legacy.setAccessible(true);
		return ((BlockPos) legacy.invoke(e)).m_123342_();
	}

	static final Block TRAPDOOR = new Block(P) {
		public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
			return m_49796_(0, 0, 0, 16, 3, 16);
		}
	};

	@Test
	void livingEntityStandsOnLowerTrapdoor() throws Exception {
		// Feet at 64.1875 on the 3/16-high block give y 64, the block itself, rather than the
		// block below.
		assertEquals(64, on(TRAPDOOR, mob()));
	}

	@Test
	void hostAnswerStaysForCarpetsItemsOrWhenOff() throws Exception {
		// A carpet, an item entity, or the switch turned off each keep the host's answer of the
		// block below, y 63.
		assertEquals(63, on(CARPET.m_60734_(), mob()));
		assertEquals(63, on(TRAPDOOR, new ItemEntity(level, 0, 0, 0, null)));
		Configuration.CORE_EDITS.enableThinBlockHandler.set(false);
		assertEquals(63, on(TRAPDOOR, mob()));
	}
}
