// Stand-in for Minecraft's ScaffoldingBlock (host; not rebuilt).
package net.minecraft.world.level.block;

public class ScaffoldingBlock extends Block {
	public ScaffoldingBlock(Properties properties) { super(properties); }
}
