// Stand-in for Minecraft's PlayerList (host; not rebuilt).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.UsernameCache;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();
	private final ServerOpList ops = new ServerOpList();

	/**
	 * Only lists, spawns and caches the name; Minecraft's join also sends world data.
	 */
	public void addPlayer(ServerPlayer player) { players.add(player); player.m_9236_().m_7967_(player); UsernameCache.setUsername(player.m_20148_(), player.m_6302_()); }
	public List<ServerPlayer> m_11314_() { return players; } // getPlayers
	public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); } // getPlayer
	public ServerOpList m_11307_() { return ops; } // getOps
}
