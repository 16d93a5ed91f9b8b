// Stand-in for Minecraft's Mth (host; not rebuilt).
package net.minecraft.util;

public class Mth {
	public static float m_14031_(float f) { return (float) Math.sin(f); } // sin
	public static float m_14089_(float f) { return (float) Math.cos(f); } // cos
	public static int m_14107_(double d) { return (int) Math.floor(d); } // floor
}
