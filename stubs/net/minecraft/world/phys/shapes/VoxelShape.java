// Stand-in for Minecraft's VoxelShape (host; not rebuilt).
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

// A shape as a list of boxes in block-local coordinates.
public class VoxelShape {
	public final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
	public boolean m_83281_() { return boxes.isEmpty(); } // isEmpty

	/**
	 * A ray starting inside a box hits at its start here, never flagged inside; Minecraft returns
	 * an inside hit facing against the ray.
	 */
	public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) { // clip
		BlockHitResult best = null;
		for (AABB local : boxes) {
			AABB box = local.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			Vec3 hit = box.m_82371_(from, to).orElse(null);
			if (hit == null || best != null && best.m_82450_().m_82557_(from) <= hit.m_82557_(from)) continue;
			Direction face = Math.abs(hit.f_82479_ - box.f_82288_) < 1.0E-7 ? Direction.WEST : Math.abs(hit.f_82479_ - box.f_82291_) < 1.0E-7 ? Direction.EAST
				: Math.abs(hit.f_82480_ - box.f_82289_) < 1.0E-7 ? Direction.DOWN : Math.abs(hit.f_82480_ - box.f_82292_) < 1.0E-7 ? Direction.UP
				: Math.abs(hit.f_82481_ - box.f_82290_) < 1.0E-7 ? Direction.NORTH : Direction.SOUTH;
			best = new BlockHitResult(hit, face, pos, false);
		}
		return best;
	}
}
