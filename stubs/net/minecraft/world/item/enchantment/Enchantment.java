// Stand-in for Minecraft's Enchantment (host; not rebuilt).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
	public final ResourceLocation id;

	public Enchantment(String id) { this.id = new ResourceLocation(id); }
}
