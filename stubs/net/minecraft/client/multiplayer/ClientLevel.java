// Stand-in for Minecraft's ClientLevel (host; not rebuilt).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
	private final Scoreboard scoreboard = new Scoreboard();

	public ClientLevel() { super(true); }
	public Scoreboard m_6188_() { return scoreboard; }
}
