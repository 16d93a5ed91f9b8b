/*
 * Mod entry point that wires lifecycle listeners, registers the two config files and loads team
 * data once per server start. The constructor hooks setup handlers onto the mod event bus, and
 * server and level handlers onto the Forge bus at high priority. serverStarting keeps the server,
 * and the first level load that finds the Level.f_46428_ level hands it to TeamHelper.load and
 * clears it. serverStarted then pushes the client's config to the server.
 */
package dallelin.core;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import dallelin.core.client.model.PackTextureOverrideHandler;
import dallelin.core.internal.ClientEventHandler;
import dallelin.core.internal.EventHandler;
import dallelin.core.internal.Roster;
import dallelin.core.internal.Values;
import dallelin.core.internal.client.renderer.GuiItemRenderer;
import dallelin.core.internal.modintegration.ModIntegration;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.teams.TeamHelper;

@Mod(DalleLinCore.MOD_ID)
public class DalleLinCore {
	public static final String MOD_ID = "shetiphiancore";
	public static Logger LOGGER = LogUtils.getLogger();

	public DalleLinCore() {
		IEventBus MOD_EVENT_BUS = FMLJavaModLoadingContext.get().getModEventBus();

		Roster.setup(MOD_EVENT_BUS);

		MOD_EVENT_BUS.addListener(this::commonSetup);

		// Client setup and key binding registration are added only on a physical client, so a
		// dedicated server never registers them.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			MOD_EVENT_BUS.addListener(this::clientSetup);
			MOD_EVENT_BUS.addListener(ClientEventHandler::registerBindings);
		}

		MOD_EVENT_BUS.addListener(this::loadModInteractions);
		MOD_EVENT_BUS.addListener(this::handleInterModComms);

		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, this::serverStarting);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, this::worldLoaded);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, this::serverStarted);

		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Configuration.SPEC_CLIENT, "shetiphiancore-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Configuration.SPEC_COMMON, "shetiphiancore.toml");

		// Registering the class rather than an instance lets the static onReLoad handler receive
		// config reload events.
		MOD_EVENT_BUS.register(Configuration.class);
	}

	private void commonSetup(final FMLCommonSetupEvent event) {
		MinecraftForge.EVENT_BUS.register(new EventHandler());
	}

	@OnlyIn(Dist.CLIENT)
	private void clientSetup(final FMLClientSetupEvent event) {
		// Stored as a supplier, so the player is read each time it is asked for rather than
		// captured at setup.
		Values.CLIENT_PLAYER = () -> Minecraft.m_91087_().f_91074_;

		MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
		PackTextureOverrideHandler.init();

		// Passes the GUI_ITEM entity type and the GuiItemRenderer constructor to
		// EntityRenderers.m_174036_.
		EntityRenderers.m_174036_(Roster.Entity.GUI_ITEM.get(), GuiItemRenderer::new);
	}

	private void loadModInteractions(InterModEnqueueEvent event) {
		// Network setup runs during inter-mod enqueue, before ModIntegration initialises.
		NetworkHandler.initialise(MOD_ID);
		ModIntegration.INSTANCE.init();
	}

	private void handleInterModComms(InterModProcessEvent event) {
		
	}

	private void serverStarting(ServerAboutToStartEvent event) {
		bufferedServer = event.getServer();
	}

	/**
	 * Set when a server is about to start and cleared once its team data has loaded, so non-null
	 * means that load is still pending.
	 */
	MinecraftServer bufferedServer = null;

	/**
	 * Level load fires for each level, so the null check limits loading to once per server start.
	 * If the Level.f_46428_ level is not yet present, the server stays buffered and a later level
	 * load retries.
	 */
	private void worldLoaded(LevelEvent.Load event) {
		if (this.bufferedServer != null) {
			ServerLevel world = this.bufferedServer.m_129880_(Level.f_46428_);
			if (world != null) {
				TeamHelper.load(this.bufferedServer, world);
				this.bufferedServer = null;
			}
		}
	}

	private void serverStarted(ServerStartedEvent event) {
		Configuration.sync();
	}
}
