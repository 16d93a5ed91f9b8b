// Stand-in for Minecraft's NbtAccounter (host; not rebuilt).
package net.minecraft.nbt;

public class NbtAccounter {
	public static NbtAccounter m_301669_() { return new NbtAccounter(); } // unlimitedHeap
}
