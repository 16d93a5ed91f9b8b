// Stand-in for Minecraft's Scoreboard (host; not rebuilt).
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class Scoreboard {
	private final Map<String, PlayerTeam> teams = new HashMap<>(), teamsByPlayer = new HashMap<>();

	public PlayerTeam m_83489_(String name) { return teams.get(name); } // getPlayerTeam
	public PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); } // getPlayersTeam

	/**
	 * A second team with the same name silently replaces the first here, where Minecraft throws
	 * IllegalArgumentException.
	 */
	public PlayerTeam m_83492_(String name) { // addPlayerTeam
		PlayerTeam team = new PlayerTeam(name, Component.m_237113_(name));
		teams.put(name, team);
		return team;
	}

	public boolean m_6546_(String player, PlayerTeam team) { teamsByPlayer.put(player, team); return true; } // addPlayerToTeam
}
