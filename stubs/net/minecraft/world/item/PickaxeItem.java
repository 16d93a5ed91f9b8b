// Stand-in for Minecraft's PickaxeItem (host; not rebuilt).
package net.minecraft.world.item;

public class PickaxeItem extends Item {
	public PickaxeItem(Properties properties) { super(properties); }
}
