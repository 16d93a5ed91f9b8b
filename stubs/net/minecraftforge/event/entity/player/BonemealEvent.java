// Stand-in for Forge's BonemealEvent (host; not rebuilt).
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BonemealEvent extends Event {
	private final Player player;
	private final Level level;
	private final BlockPos pos;
	private final BlockState state;
	private final ItemStack stack;

	public BonemealEvent(Player player, Level level, BlockPos pos, BlockState state, ItemStack stack) { this.player = player; this.level = level; this.pos = pos; this.state = state; this.stack = stack; }
	public Player getEntity() { return player; }
	public Level getLevel() { return level; }
	public BlockPos getPos() { return pos; }
	public BlockState getBlock() { return state; }
	public ItemStack getStack() { return stack; }
}
