/*
 * Checks NameHelper and the team helpers of Function against one dedicated-server host started
 * before all tests. team creates a team on the server scoreboard and sets its display name; both
 * tests add players and teams to that one server, so they use different names.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dallelin.core.Host;

class ServerNamesTest {
	static MinecraftServer server;

	@BeforeAll
	static void start() throws Exception {
		server = Host.start(Dist.DEDICATED_SERVER);
	}

	static PlayerTeam team(String name, String displayName) {
		PlayerTeam team = server.m_129896_().m_83492_(name);
		team.m_83353_(Component.m_237113_(displayName));
		return team;
	}

	@Test
	void namesOnServer() {
		ServerPlayer steve = new ServerPlayer(server, server.overworld, "Steve");
		server.m_6846_().addPlayer(steve);
		UUID unknown = UUID.randomUUID();
		assertEquals("Steve", NameHelper.getLastKnownUsername(steve.m_20148_()));
		// An unknown UUID falls back to its string form, and an unknown team id to the id wrapped
		// in tildes.
		assertEquals(unknown.toString(), NameHelper.getLastKnownUsername(unknown));
		team("red", "Red Team");
		assertEquals("Red Team", NameHelper.getLastKnownTeamName("red"));
		assertEquals("~gold~", NameHelper.getLastKnownTeamName("gold"));
	}

	@Test
	void playerTeams() {
		ServerPlayer bob = new ServerPlayer(server, server.overworld, "Bob");
		// A player with no team and a null player both give an empty id.
		assertEquals("", Function.getPlayerTeamID(bob));
		assertEquals("", Function.getPlayerTeamID(null));
		server.m_129896_().m_6546_("Bob", team("green", "Green Team"));
		assertEquals("green", Function.getPlayerTeamID(bob));
		assertEquals("Green Team", Function.getTeamDisplayName("green"));
		// A null team name gives null, while an empty one gives an empty string.
		assertNull(Function.getTeamDisplayName(null));
		assertEquals("", Function.getTeamDisplayName(""));
	}
}
