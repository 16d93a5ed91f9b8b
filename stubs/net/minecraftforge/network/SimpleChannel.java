// Stand-in for Forge's SimpleChannel (host; not rebuilt).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

// One process holds both ends: a message is encoded to bytes, decoded, and handled at once on the other side.
public class SimpleChannel {
	public static final List<String> SENT = new ArrayList<>();
	public final ResourceLocation name;
	public final int version;
	private final List<MessageBuilder<?>> messages = new ArrayList<>();

	SimpleChannel(ResourceLocation name, int version) { this.name = name; this.version = version; }

	public <M> MessageBuilder<M> messageBuilder(Class<M> type) { return new MessageBuilder<>(type); }

	/**
	 * Unlike Forge, nothing crosses a connection: the message is encoded, decoded and handled at
	 * once on the calling thread, and it is dropped when there is no local client player or
	 * running server, or when a PLAYER target is not the local player.
	 */
	@SuppressWarnings("unchecked")
	public <M> void send(M message, PacketDistributor.PacketTarget target) {
		int id = 0;
		while (messages.get(id).type != message.getClass()) id++;
		FriendlyByteBuf out = new FriendlyByteBuf();
		out.writeInt(id);
		((MessageBuilder<M>) messages.get(id)).encoder.accept(message, out);
		FriendlyByteBuf in = new FriendlyByteBuf(out.array());
		MessageBuilder<Object> handler = (MessageBuilder<Object>) messages.get(in.readInt());
		Object decoded = handler.decoder.apply(in);
		Minecraft client = Minecraft.m_91087_();
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (client == null || client.f_91074_ == null || server == null) return;
		if (target.distributor() == PacketDistributor.SERVER) {
			ServerPlayer sender = server.m_6846_().m_11259_(client.f_91074_.m_20148_());
			if (sender == null) return;
			SENT.add("to server: " + message.getClass().getSimpleName());
			handler.consumer.accept(decoded, new CustomPayloadEvent.Context(sender));
		}
		else if (((ServerPlayer) target.arg()).m_20148_().equals(client.f_91074_.m_20148_())) {
			SENT.add("to client: " + message.getClass().getSimpleName());
			handler.consumer.accept(decoded, new CustomPayloadEvent.Context(null));
		}
	}

	public class MessageBuilder<M> {
		private final Class<M> type;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, CustomPayloadEvent.Context> consumer;

		MessageBuilder(Class<M> type) { this.type = type; }
		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
		public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }
		public SimpleChannel add() { messages.add(this); return SimpleChannel.this; }
	}
}
