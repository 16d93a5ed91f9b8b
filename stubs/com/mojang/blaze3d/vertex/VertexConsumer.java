// Stand-in for Mojang's VertexConsumer (blaze3d; not served).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer
{
	VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z); // vertex
	VertexConsumer m_7421_(float u, float v); // uv
	VertexConsumer m_193479_(int argb); // color
	void m_5752_(); // endVertex
}
