// Stand-in for Minecraft's Stats (host; not rebuilt).
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
	public static final ResourceLocation f_12928_ = new ResourceLocation("damage_dealt"); // DAMAGE_DEALT
}
