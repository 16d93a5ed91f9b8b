// Stand-in for Minecraft's BlockPos (host; not rebuilt).
package net.minecraft.core;

import net.minecraft.util.Mth;

public class BlockPos {
	private final int x, y, z;

	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); } // containing

	public int m_123341_() { return x; } // getX
	public int m_123342_() { return y; } // getY
	public int m_123343_() { return z; } // getZ
	/**
	 * Always makes a new position, unlike Minecraft, which returns this for a zero offset.
	 */
	public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); } // offset
	public BlockPos m_121945_(Direction d) { return m_7918_(d.dx, d.dy, d.dz); } // relative
	public BlockPos m_7495_() { return m_121945_(Direction.DOWN); } // below
	public BlockPos m_7494_() { return m_121945_(Direction.UP); } // above
	public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
	public int hashCode() { return (y + z * 31) * 31 + x; }
	public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
