// Stand-in for Mojang's BufferBuilder (blaze3d; not served).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer
{
	public static class Vertex { public float x, y, z; public Float u, v; public Integer color; } // unset: null
	public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<Vertex> vertices) {}
	private VertexFormat.Mode mode;
	private VertexFormat format;
	private final List<Vertex> vertices = new ArrayList<>();
	private Vertex last;

	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) // begin
	{
		this.mode = mode;
		this.format = format;
		vertices.clear();
	}

	public RenderedBuffer m_231175_() // end
	{
		RenderedBuffer buffer = new RenderedBuffer(mode, format, List.copyOf(vertices));
		vertices.clear();
		return buffer;
	}

	@Override
	public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z)
	{
		Vector3f p = matrix.transformPosition(new Vector3f(x, y, z));
		vertices.add(last = new Vertex());
		last.x = p.x; last.y = p.y; last.z = p.z;
		return this;
	}

	@Override
	public VertexConsumer m_7421_(float u, float v) { last.u = u; last.v = v; return this; }
	@Override
	public VertexConsumer m_193479_(int argb) { last.color = argb; return this; }
	/**
	 * endVertex does nothing here, since each vertex call already starts a new vertex.
	 */
	@Override
	public void m_5752_() {}
}
