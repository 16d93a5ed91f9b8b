// Stand-in for Minecraft's SoundType (host; not rebuilt).
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56736_ = new SoundType(); // WOOD
	public static final SoundType f_56743_ = new SoundType(); // METAL
}
