// Stand-in for Minecraft's MinecraftServer (host; not rebuilt).
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.ServerScoreboard;

public class MinecraftServer {
	private final boolean singleplayer;
	private final ServerScoreboard scoreboard = new ServerScoreboard();
	private final PlayerList playerList = new PlayerList();
	private final ReloadableResourceManager resources = new ReloadableResourceManager(PackType.SERVER_DATA);
	public final ServerLevel overworld = new ServerLevel(this);

	public MinecraftServer(boolean singleplayer) { this.singleplayer = singleplayer; }

	/**
	 * Only the overworld key finds a level; every other dimension gives null, including ones
	 * Minecraft always loads.
	 */
	public ServerLevel m_129880_(ResourceKey<Level> key) { return Level.f_46428_.equals(key) ? overworld : null; } // getLevel
	public boolean m_129792_() { return singleplayer; } // isSingleplayer
	public PlayerList m_6846_() { return playerList; } // getPlayerList
	public ServerScoreboard m_129896_() { return scoreboard; } // getScoreboard
	public ResourceManager m_177941_() { return resources; } // getResourceManager
}
