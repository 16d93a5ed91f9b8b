// Stand-in for Minecraft's ServerLevel (host; not rebuilt).
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) { super(false); this.server = server; }

	public MinecraftServer m_7654_() { return server; }
	public Scoreboard m_6188_() { return server.m_129896_(); }

	/**
	 * Records the effect and returns count; Minecraft returns how many players received the
	 * particles.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
		effects.add("particles " + particle + " x" + count);
		return count;
	}
}
