// Stand-in for Minecraft's BoneMealItem (host; not rebuilt).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.eventbus.api.Event;

// Forge's bonemeal hook, then the host's own growth (not rebuilt: a grass block only uses the bonemeal).
public class BoneMealItem extends Item {
	public BoneMealItem(Properties properties) { super(properties); }

	public static boolean m_40627_(ItemStack stack, Level level, BlockPos pos, Player player) { // applyBonemeal
		BlockState state = level.m_8055_(pos);
		BonemealEvent event = new BonemealEvent(player, level, pos, state, stack);
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		if (event.getResult() != Event.Result.ALLOW && !(state.m_60734_() instanceof GrassBlock)) return false;
		if (!level.m_5776_()) stack.m_41774_(1);
		return true;
	}
}
