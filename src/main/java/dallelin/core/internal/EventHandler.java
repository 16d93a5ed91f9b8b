package dallelin.core.internal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.Configuration;
import dallelin.core.common.Function;
import dallelin.core.common.TagHelper;

/**
 * The bonemeal core edits of Configuration.CORE_EDITS; each does nothing while its setting is off.
 */
public class EventHandler {
	private static final String STRIPPED = "stripped_";

	@SubscribeEvent
	public void onBonemeal(BonemealEvent event) {
		Level level = event.getLevel();
		BlockPos pos = event.getPos();
		BlockState state = event.getBlock();

		if (Configuration.CORE_EDITS.bonemealRestoresBark.get()) {
			// A stripped block gives back the block of the same name without the prefix, so
			// "stripped_oak_log" becomes "oak_log" with the same axis. ALLOW uses one bonemeal.
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
			Block log = id != null && id.m_135815_().startsWith(STRIPPED) ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id.m_135827_(), id.m_135815_().substring(STRIPPED.length()))) : null;

			if (log != null && !log.m_49966_().m_60795_()) {
				BlockState restored = log.m_49966_();
				if (state.m_61138_(RotatedPillarBlock.f_55923_) && restored.m_61138_(RotatedPillarBlock.f_55923_))
					restored = restored.m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_));

				if (!level.m_5776_()) Function.setBlock(level, pos, restored, true);
				event.setResult(Event.Result.ALLOW);
				return;
			}
		}

		if (Configuration.CORE_EDITS.bonemealFlowerFix.get() && state.m_60734_() instanceof GrassBlock && !level.m_5776_()) {
			// Vanilla growth still runs after this; here a quarter of the free grass spots within
			// three blocks get a flower from the flowers tag, which holds the flowers mods add.
			List<Block> flowers = new ArrayList<>(TagHelper.getBlocks("minecraft:flowers"));
			if (flowers.isEmpty()) return;

			for (int x = -3; x <= 3; x++) {
				for (int y = -1; y <= 1; y++) {
					for (int z = -3; z <= 3; z++) {
						BlockPos spot = pos.m_7918_(x, y + 1, z);
						if (level.m_8055_(spot).m_60795_() && level.m_8055_(spot.m_7495_()).m_60734_() instanceof GrassBlock && level.f_46441_.m_188503_(4) == 0)
							Function.setBlock(level, spot, flowers.get(level.f_46441_.m_188503_(flowers.size())).m_49966_(), true);
					}
				}
			}
		}
	}
}
