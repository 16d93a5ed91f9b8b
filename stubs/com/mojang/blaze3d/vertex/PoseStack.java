// Stand-in for Mojang's PoseStack (blaze3d; not served).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class PoseStack
{
	/**
	 * Only a position matrix; Mojang's Pose also keeps a normal matrix.
	 */
	public static final class Pose
	{
		private final Matrix4f pose;

		Pose(Matrix4f pose) { this.pose = pose; }
		public Matrix4f m_252922_() { return pose; } // pose
	}
	private final Deque<Pose> stack = new ArrayDeque<>();
	{ stack.add(new Pose(new Matrix4f())); }

	public Pose m_85850_() { return stack.getLast(); } // last
	public void m_252880_(float x, float y, float z) { m_85850_().pose.translate(x, y, z); } // translate
}
