// Stand-in for Mojang's DefaultVertexFormat (blaze3d; not served).
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat
{
	public static final VertexFormat f_85815_ = new VertexFormat("POSITION_COLOR");
	public static final VertexFormat f_85817_ = new VertexFormat("POSITION_TEX");
}
