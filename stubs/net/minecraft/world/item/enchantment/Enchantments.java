// Stand-in for Minecraft's Enchantments (host; not rebuilt).
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44977_ = new Enchantment("sharpness"); // SHARPNESS
	public static final Enchantment f_44980_ = new Enchantment("knockback"); // KNOCKBACK
	public static final Enchantment f_44981_ = new Enchantment("fire_aspect"); // FIRE_ASPECT
	public static final Enchantment f_44984_ = new Enchantment("efficiency"); // BLOCK_EFFICIENCY
}
