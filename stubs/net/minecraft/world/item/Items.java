// Stand-in for Minecraft's Items (host; not rebuilt).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Shield is a plain Item, not Minecraft's ShieldItem.
 */
public class Items {
	public static final Item f_41852_ = BuiltInRegistries.f_257033_.register(new ResourceLocation("air"), new Item(new Item.Properties())); // AIR
	public static final Item f_42740_ = BuiltInRegistries.f_257033_.register(new ResourceLocation("shield"), new Item(new Item.Properties().m_41487_(1))); // SHIELD
}
