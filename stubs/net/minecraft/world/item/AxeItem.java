// Stand-in for Minecraft's AxeItem (host; not rebuilt).
package net.minecraft.world.item;

public class AxeItem extends Item {
	public AxeItem(Properties properties) { super(properties); }
}
