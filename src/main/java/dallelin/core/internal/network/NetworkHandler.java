/*
 * Owns one channel named main under the given mod id, with protocol version 1, and routes the
 * three packet types through it. The send methods use the channel directly, so initialise must run
 * before any packet is sent, and isLoaded reports whether it has.
 */
package dallelin.core.internal.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

import dallelin.core.common.network.PacketPlayerConfig;

public class NetworkHandler {
	private static SimpleChannel CHANNEL = null;

	public static void initialise(String modId) {
		CHANNEL = ChannelBuilder.named(new ResourceLocation(modId, "main")).networkProtocolVersion(1).simpleChannel();

		// Each type is written by encode, read back by its buffer constructor and passed to handle
		// on the main thread.
		CHANNEL.messageBuilder(PacketPlayerConfig.class).encoder(PacketPlayerConfig::encode).decoder(PacketPlayerConfig::new).consumerMainThread(PacketPlayerConfig::handle).add();
		CHANNEL.messageBuilder(PacketNameSync.class).encoder(PacketNameSync::encode).decoder(PacketNameSync::new).consumerMainThread(PacketNameSync::handle).add();
		CHANNEL.messageBuilder(PacketToolMode.class).encoder(PacketToolMode::encode).decoder(PacketToolMode::new).consumerMainThread(PacketToolMode::handle).add();
	}

	/**
	 * False until the channel is opened at inter-mod enqueue.
	 */
	public static boolean isLoaded() {
		return CHANNEL != null;
	}

	public static void sendToServer(Object packet) {
		// SERVER targets the connection to the server; PLAYER below targets only the given player.
		CHANNEL.send(packet, PacketDistributor.SERVER.noArg());
	}

	public static void sendToPlayer(Object packet, ServerPlayer player) {
		CHANNEL.send(packet, PacketDistributor.PLAYER.with(player));
	}
}
