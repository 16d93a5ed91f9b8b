// Stand-in for Mojang's Tesselator (blaze3d; not served).
package com.mojang.blaze3d.vertex;

public class Tesselator
{
	private static final Tesselator INSTANCE = new Tesselator();
	private final BufferBuilder builder = new BufferBuilder();

	public static Tesselator m_85913_() { return INSTANCE; } // getInstance
	public BufferBuilder m_85915_() { return builder; } // getBuilder
}
