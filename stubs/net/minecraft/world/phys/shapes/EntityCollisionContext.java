// Stand-in for Minecraft's EntityCollisionContext (host; not rebuilt).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
	private final Entity entity;

	protected EntityCollisionContext(Entity entity) { this.entity = entity; }
	/**
	 * Reads the entity on each call, where Minecraft reads it once when the context is built.
	 */
	public boolean m_6226_() { return entity != null && entity.m_6144_(); }
	public Entity m_193113_() { return entity; } // getEntity
}
