// Stand-in for Minecraft's HoeItem (host; not rebuilt).
package net.minecraft.world.item;

public class HoeItem extends Item {
	public HoeItem(Properties properties) { super(properties); }
}
