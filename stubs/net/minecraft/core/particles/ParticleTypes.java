// Stand-in for Minecraft's ParticleTypes (host; not rebuilt).
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions f_123798_ = new ParticleOptions() { public String toString() { return "damage_indicator"; } }; // DAMAGE_INDICATOR
}
