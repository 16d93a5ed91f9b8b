// Stand-in for Minecraft's AABB (host; not rebuilt).
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
	public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_; // minX, minY, minZ, maxX, maxY, maxZ

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
		f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
	}

	public AABB m_82400_(double d) { return m_82377_(d, d, d); } // inflate
	public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); } // move

	public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); } // inflate

	public boolean m_82381_(AABB o) { // intersects
		return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
	}

	/**
	 * When from lies inside the box this returns from itself, because t0 stays 0; Minecraft's
	 * AABB.clip finds no entering face then and returns empty.
	 */
	public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) { // clip
		double[] min = { f_82288_, f_82289_, f_82290_ }, max = { f_82291_, f_82292_, f_82293_ };
		double[] a = { from.f_82479_, from.f_82480_, from.f_82481_ }, b = { to.f_82479_, to.f_82480_, to.f_82481_ };
		double t0 = 0, t1 = 1;
		for (int i = 0; i < 3; i++) {
			double d = b[i] - a[i];
			if (Math.abs(d) < 1.0E-9) {
				if (a[i] < min[i] || a[i] > max[i]) return Optional.empty();
				continue;
			}
			double near = (min[i] - a[i]) / d, far = (max[i] - a[i]) / d;
			t0 = Math.max(t0, Math.min(near, far));
			t1 = Math.min(t1, Math.max(near, far));
			if (t0 > t1) return Optional.empty();
		}
		return Optional.of(new Vec3(a[0] + (b[0] - a[0]) * t0, a[1] + (b[1] - a[1]) * t0, a[2] + (b[2] - a[2]) * t0));
	}
}
