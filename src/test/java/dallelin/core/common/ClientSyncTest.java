/*
 * Runs one client start with a server player and checks how player configs reach the server: the
 * blend mode sync on config reload, the storage rules of PlayerConfigs, and the name requests
 * NameHelper sends through PacketNameSync. The tests share the server and player from start() and
 * do not reset stored state between them.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.SimpleChannel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dallelin.core.Configuration;
import dallelin.core.Configuration.General.BlendMode;
import dallelin.core.Host;
import dallelin.core.internal.Values;

class ClientSyncTest {
	static MinecraftServer server;
	static ServerPlayer sp;

	@BeforeAll
	static void start() throws Exception {
		// Set before start, so the value synced at startup is RGB, read back as 0.
		Configuration.GENERAL.colorBlendMode.set(BlendMode.RGB);
		server = Host.start(Dist.CLIENT);
		sp = Host.player(server);
	}

	static int blendMode() {
		// Reads the server-side value stored for sp; -1 means nothing is stored.
		return PlayerConfigs.getConfig(sp, Values.CONFIGKEY_COLOR_BLEND_MODE, -1);
	}

	static void reload(ModConfig.Type type) {
		for (ModConfig config : ModLoadingContext.get().configs)
			if (config.getType() == type) FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(config));
		// Runs the client's queued tasks so work the reload scheduled finishes before the test
		// reads the server's value.
		Minecraft.m_91087_().runAllTasks();
	}

	@Test
	void syncsBlendModeToServer() {
		assertEquals(0, blendMode());
		Configuration.GENERAL.colorBlendMode.set(BlendMode.RYB);
		// A common config reload does not resend, so the server keeps 0; only the client reload
		// sends RYB, read back as 1.
		reload(ModConfig.Type.COMMON);
		assertEquals(0, blendMode());
		reload(ModConfig.Type.CLIENT);
		assertEquals(1, blendMode());
	}

	@Test
	void playerConfigRules() {
		LocalPlayer lp = Minecraft.m_91087_().f_91074_;
		ResourceLocation key = new ResourceLocation("test", "x");
		// lp shares sp's UUID, but its level is the client's
		PlayerConfigs.setConfigs(lp, key, 5);
		// Storing through the client-side player leaves the server player's entry empty.
		assertEquals(-1, PlayerConfigs.getConfig(sp, key, -1));
		PlayerConfigs.setConfigs(sp, key, 5);
		assertEquals(5, PlayerConfigs.getConfig(sp, key, -1));
		// The stored value is an int, so asking with a String default returns the default.
		assertEquals("d", PlayerConfigs.getConfig(sp, key, "d"));
		IConfigWrapper wrapper = new IConfigWrapper() {};
		PlayerConfigs.registerConfigWrapper(key, wrapper);
		assertSame(wrapper, PlayerConfigs.getConfigWrapper(key));
		// An identifier with no registered wrapper gives null.
		assertNull(PlayerConfigs.getConfigWrapper(new ResourceLocation("test", "y")));
	}

	@Test
	void clientAsksServerForNames() {
		ServerPlayer alex = new ServerPlayer(server, server.overworld, "Alex");
		server.m_6846_().m_11314_().add(alex); // known to the server's player list only, as on a remote server
		UUID id = alex.m_20148_();
		SimpleChannel.SENT.clear();
		// The first lookup returns the UUID string while a request goes to the server; the reply
		// is handled at once and stored, so the next lookup gives the name.
		assertEquals(id.toString(), NameHelper.getLastKnownUsername(id));
		assertEquals(List.of("to server: PacketNameSync", "to client: PacketNameSync"), SimpleChannel.SENT);
		assertEquals("Alex", NameHelper.getLastKnownUsername(id));
		server.m_129896_().m_83492_("blue").m_83353_(Component.m_237113_("Blue Team"));
		// Teams follow the same pattern, with the id shown between tildes until the reply arrives.
		assertEquals("~blue~", NameHelper.getLastKnownTeamName("blue"));
		assertEquals("Blue Team", NameHelper.getLastKnownTeamName("blue"));
		NameHelper.setTeamName("gold", "|G");
		// A name stored as |G reads back as G.
		assertEquals("G", NameHelper.getLastKnownTeamName("gold"));
	}
}
