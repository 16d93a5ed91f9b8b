// Stand-in for Minecraft's CollisionContext (host; not rebuilt).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	boolean m_6226_(); // isDescending

	static CollisionContext m_82749_() { return new EntityCollisionContext(null); } // empty
	static CollisionContext m_82750_(Entity entity) { return new EntityCollisionContext(entity); } // of
}
