// Stand-in for Forge's Launcher (host; not rebuilt).
package net.minecraftforge.fml.loading;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;
import net.minecraftforge.server.ServerLifecycleHooks;

// Loads one mod as Forge would (construct, registries, configs, lifecycle events), then starts a server; on a client a player joins.
public class Launcher {
	public static void main(String[] args) throws Exception {
		start(Dist.valueOf(args[0].toUpperCase()), args[1]);
		SimpleChannel.SENT.forEach(p -> System.out.println("[host] packet " + p));
		System.out.println("[host] Forge bus listeners: " + ((EventBus) MinecraftForge.EVENT_BUS).listeners.stream().map(l -> l.owner().getClass().getSimpleName().replaceAll("\\$\\$Lambda.*", "") + "/" + l.type().getSimpleName()).toList());
		System.out.println("[host] entity renderers: " + EntityRenderers.PROVIDERS.size() + ", key mappings: " + (Minecraft.m_91087_() == null ? 0 : Minecraft.m_91087_().keyMappings.size()));
	}

	public static MinecraftServer start(Dist dist, String modClass) throws Exception {
		FMLEnvironment.dist = dist;
		IEventBus modBus = new EventBus();
		MinecraftForge.EVENT_BUS = new EventBus();
		new FMLJavaModLoadingContext(modBus);
		Minecraft client = dist == Dist.CLIENT ? new Minecraft() : null;
		Class<?> mod = Class.forName(modClass);
		String modId = mod.getAnnotation(Mod.class).value();
		PackResources modPack = PackResources.of(Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI()));
		mod.getConstructor().newInstance();
		System.out.println("[host] constructed " + modClass + " (" + modId + ") on " + dist);
		// Only blocks, items and entity types get a RegisterEvent here, in that order, while Forge
		// fires one for each registry.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES)) post(modBus, new RegisterEvent(registry));
		for (ModConfig config : ModLoadingContext.get().configs) post(modBus, new ModConfigEvent.Loading(config));
		post(modBus, new FMLCommonSetupEvent());
		if (client != null) {
			client.m_91099_().selected.add(new Pack(modPack));
			// Only the en_us file is read, straight into I18n, where Minecraft loads the chosen
			// language through its resource manager.
			try (var lang = mod.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
				if (lang != null) I18n.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
			}
			post(modBus, new RegisterKeyMappingsEvent(client.keyMappings));
			post(modBus, new FMLClientSetupEvent());
		}
		post(modBus, new InterModEnqueueEvent());
		post(modBus, new InterModProcessEvent());
		MinecraftServer server = new MinecraftServer(client != null);
		((ReloadableResourceManager) server.m_177941_()).m_142463_(Runnable::run, Runnable::run, null, List.of(modPack));
		ServerLifecycleHooks.currentServer = server;
		// The server thread only posts these three start events and ends, so join returns right
		// after them; a Forge server keeps ticking on its own thread.
		Thread serverThread = new Thread(SidedThreadGroups.SERVER, () -> {
			post(MinecraftForge.EVENT_BUS, new ServerAboutToStartEvent(server));
			post(MinecraftForge.EVENT_BUS, new LevelEvent.Load(server.overworld));
			post(MinecraftForge.EVENT_BUS, new ServerStartedEvent(server));
		}, "Server thread");
		serverThread.start();
		serverThread.join();
		if (client != null) {
			client.f_91073_ = new ClientLevel();
			client.f_91074_ = new LocalPlayer(client.f_91073_, "Dev");
			server.m_6846_().addPlayer(new ServerPlayer(server, server.overworld, "Dev"));
			System.out.println("[host] player Dev joined");
			client.runAllTasks();
		}
		return server;
	}

	private static void post(IEventBus bus, Event event) {
		bus.post(event);
		System.out.println("[host] posted " + event.getClass().getName().replaceAll(".*\\.", ""));
	}
}
