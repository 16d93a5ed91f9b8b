// Stand-in for Minecraft's Direction (host; not rebuilt).
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	final int dx, dy, dz;

	Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

	public int m_122411_() { return ordinal(); } // get3DDataValue
	public Direction m_122424_() { return values()[ordinal() ^ 1]; } // getOpposite
	public Axis m_122434_() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; } // getAxis

	public Direction m_122427_() { // getClockWise
		return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); };
	}

	/**
	 * For UP or DOWN the exception keeps the clockwise message, where Minecraft's names the CCW
	 * facing.
	 */
	public Direction m_122428_() { return m_122427_().m_122424_(); } // getCounterClockWise

	public enum Axis { X, Y, Z }
}
