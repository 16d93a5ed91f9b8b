/*
 * Checks the host's bonemeal handling of stripped logs and grass against one dedicated-server
 * overworld, switching both core-edit settings back on after each test. start registers a log and
 * its stripped_ counterpart under matching ids and binds two blocks, one from another namespace,
 * to the flowers tag. meal places a state at AT and applies bonemeal from a stack of 2. The cases
 * show bark restored for a stripped log with a matching unstripped id while the setting is on, and
 * flowers placed only on uncovered grass near AT.
 */
package dallelin.core.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dallelin.core.Configuration;
import dallelin.core.Host;

class BonemealTest {
	static final Block.Properties P = Block.Properties.m_284310_();
	static final BlockPos AT = new BlockPos(0, 0, 0);
	static Level level;
	static Block log, stripped, grass = new GrassBlock(P), stone = new Block(P);
	static List<Block> flowers;

	static Block reg(String name, Block b) {
		return BuiltInRegistries.f_256975_.register(new ResourceLocation(name), b);
	}

	@BeforeAll
	static void start() throws Exception {
		level = Host.start(Dist.DEDICATED_SERVER).overworld;
		log = reg("test:x_log", new RotatedPillarBlock(P));
		stripped = reg("test:stripped_x_log", new RotatedPillarBlock(P));
		flowers = List.of(reg("poppy", new Block(P)), reg("test:x_flower", new Block(P)));
		BuiltInRegistries.f_256975_.bindTag(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("flowers")), flowers);
	}

	@AfterEach
	void reset() {
		// Tests switch these settings off; turning them back on keeps the other tests on the state
		// they expect.
		Configuration.CORE_EDITS.bonemealRestoresBark.set(true);
		Configuration.CORE_EDITS.bonemealFlowerFix.set(true);
	}

	// Bonemeals the block at AT; gives the bonemeal left of 2, or -1 if the host refused it.
	static int meal(BlockState s) {
		level.m_7731_(AT, s, 3);
		ItemStack stack = new ItemStack(new BoneMealItem(new Item.Properties()), 2);
		return BoneMealItem.m_40627_(stack, level, AT, null) ? stack.m_41613_() : -1;
	}

	@Test
	void bonemealRestoresBark() {
		BlockState x = stripped.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
		assertEquals(1, meal(x));
		// The X axis survives the swap back to the bark log.
		assertEquals(log.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), level.m_8055_(AT));
	}

	@Test
	void otherBlocksOrSettingOffLeftToHost() {
		// Neither the bark log itself nor a stripped log with no test:y_log partner is changed;
		// both are left to the host.
		for (BlockState s : List.of(log.m_49966_(), reg("test:stripped_y_log", new RotatedPillarBlock(P)).m_49966_())) {
			assertEquals(-1, meal(s));
			assertEquals(s, level.m_8055_(AT));
		}
		Configuration.CORE_EDITS.bonemealRestoresBark.set(false);
		assertEquals(-1, meal(stripped.m_49966_()));
		assertEquals(stripped.m_49966_(), level.m_8055_(AT));
	}

	// Grass from -4 to 4 around AT, stone on it where x > 0; bonemeal AT; gives the flowers set.
	static Map<BlockPos, Block> grow() {
		// Clearing the recorded blocks makes the scan below see only this call's placements.
		level.blocks.clear();
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++) {
				level.m_7731_(new BlockPos(x, 0, z), grass.m_49966_(), 3);
				// Stone covers the grass at x > 0, so those cells are not free.
				if (x > 0) level.m_7731_(new BlockPos(x, 1, z), stone.m_49966_(), 3);
			}
		assertEquals(1, meal(grass.m_49966_()));
		Map<BlockPos, Block> set = new HashMap<>();
		level.blocks.forEach((p, s) -> {
			if (flowers.contains(s.m_60734_())) set.put(p, s.m_60734_());
		});
		return set;
	}

	@Test
	void bonemealOnGrassSetsTaggedFlowersOnFreeGrassNearby() {
		Map<BlockPos, Block> set = grow();
		// Both tagged flowers appear, including the one outside the default namespace.
		assertEquals(Set.copyOf(flowers), Set.copyOf(set.values()));
		// Every flower is one above the grass, at x from -3 to 0 and within 3 of AT on z, never
		// under the stone.
		for (BlockPos p : set.keySet())
			assertTrue(p.m_123342_() == 1 && p.m_123341_() >= -3 && p.m_123341_() <= 0 && Math.abs(p.m_123343_()) <= 3, p::toString);
		Configuration.CORE_EDITS.bonemealFlowerFix.set(false);
		// With the fix off no tagged flower is placed.
		assertEquals(Map.of(), grow());
	}
}
