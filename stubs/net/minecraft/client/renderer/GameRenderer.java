// Stand-in for Minecraft's GameRenderer (host; not rebuilt).
package net.minecraft.client.renderer;

public class GameRenderer
{
	private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex"), POSITION_COLOR = new ShaderInstance("position_color");

	public static ShaderInstance m_172817_() { return POSITION_TEX; } // getPositionTexShader
	public static ShaderInstance m_172811_() { return POSITION_COLOR; } // getPositionColorShader
}
