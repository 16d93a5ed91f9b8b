// Stand-in for Minecraft's SoundEvent (host; not rebuilt).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
	public static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation(name)); }
	public String toString() { return location.toString(); }
}
