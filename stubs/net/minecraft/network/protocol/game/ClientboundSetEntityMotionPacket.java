// Stand-in for Minecraft's ClientboundSetEntityMotionPacket (host; not rebuilt).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<Object> {
	public final int id;
	public final Vec3 motion;

	/**
	 * Keeps the velocity as given; Minecraft's packet clamps each axis to 3.9.
	 */
	public ClientboundSetEntityMotionPacket(Entity entity) { id = entity.m_19879_(); motion = entity.m_20184_(); }
}
