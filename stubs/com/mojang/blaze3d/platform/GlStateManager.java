// Stand-in for Mojang's GlStateManager (blaze3d; not served).
package com.mojang.blaze3d.platform;

public class GlStateManager
{
	public enum SourceFactor { ONE, SRC_ALPHA, ZERO }
	public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA, ZERO }
}
