package dallelin.core.internal.teams;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Scoreboard;

public class TeamHelper {
	private static Scoreboard scoreboard = null;

	/**
	 * Keeps the started server's scoreboard, where team names are looked up.
	 */
	public static void load(MinecraftServer server, ServerLevel world) {
		scoreboard = server.m_129896_();
	}

	/**
	 * The player's scoreboard team, or null when the player is in none.
	 */
	public static PlayerTeam getTeam(Player player) {
		net.minecraft.world.scores.PlayerTeam team = player.m_5647_();
		return team != null ? new PlayerTeam(team.m_5758_()) : null;
	}

	/**
	 * The team's display name, or an empty component when the team is unknown.
	 */
	public static Component getTeamDisplayName(String team) {
		net.minecraft.world.scores.PlayerTeam playerTeam = scoreboard != null ? scoreboard.m_83489_(team) : null;
		return playerTeam != null ? playerTeam.m_83364_() : Component.m_237119_();
	}
}
