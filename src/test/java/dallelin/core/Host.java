package dallelin.core;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

/** Starts the mod on the stand-in host, as the launcher does. */
public class Host {
	public static MinecraftServer start(Dist dist) throws Exception {
		return Launcher.start(dist, DalleLinCore.class.getName());
	}

	public static ServerPlayer player(MinecraftServer server) {
		return server.m_6846_().m_11314_().get(0);
	}
}
