// Stand-in for Mojang's BufferUploader (blaze3d; not served).
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class BufferUploader
{
	public record Draw(VertexFormat.Mode mode, VertexFormat format, List<BufferBuilder.Vertex> vertices, ShaderInstance shader, ResourceLocation texture, boolean blend, boolean cull) {}
	public static final List<Draw> DRAWN = new ArrayList<>();

	/**
	 * Records the buffer and current RenderSystem state in DRAWN instead of drawing.
	 */
	public static void m_231202_(BufferBuilder.RenderedBuffer b) // drawWithShader
	{
		DRAWN.add(new Draw(b.mode(), b.format(), b.vertices(), RenderSystem.shader, RenderSystem.shaderTextures[0], RenderSystem.blend, RenderSystem.cull));
	}
}
