/*
 * check starts the mod for one side and verifies that the channel opens only during startup, the
 * common handler is registered on both sides, the client input handler and the gui item renderer
 * only on the client, and that TeamHelper reads team names from the started server's scoreboard.
 */
package dallelin.core;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;

import org.junit.jupiter.api.Test;

import dallelin.core.internal.ClientEventHandler;
import dallelin.core.internal.EventHandler;
import dallelin.core.internal.Roster;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.teams.TeamHelper;

class StartTest {
	static void check(Dist dist) throws Exception {
		// Fails if a channel is already open, so check needs a fresh start.
		assertFalse(NetworkHandler.isLoaded());
		MinecraftServer server = Host.start(dist);
		boolean client = dist == Dist.CLIENT;
		assertTrue(NetworkHandler.isLoaded());
		EventBus bus = (EventBus) MinecraftForge.EVENT_BUS;
		assertTrue(bus.listeners.stream().anyMatch(l -> l.owner() instanceof EventHandler));
		assertEquals(client, bus.listeners.stream().anyMatch(l -> l.owner() instanceof ClientEventHandler));
		assertEquals(client, EntityRenderers.PROVIDERS.containsKey(Roster.Entity.GUI_ITEM.get()));
		// The team is added after startup, so this passes only if TeamHelper reads the scoreboard
		// the server uses.
		server.m_129896_().m_83492_("red").m_83353_(Component.m_237113_("Red Team"));
		assertEquals("Red Team", TeamHelper.getTeamDisplayName("red").getString());
	}

	@Test
	void startsOnClient() throws Exception {
		check(Dist.CLIENT);
	}
}
