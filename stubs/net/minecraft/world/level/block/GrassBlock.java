// Stand-in for Minecraft's GrassBlock (host; not rebuilt).
package net.minecraft.world.level.block;

public class GrassBlock extends Block {
	public GrassBlock(Properties properties) { super(properties); }
}
