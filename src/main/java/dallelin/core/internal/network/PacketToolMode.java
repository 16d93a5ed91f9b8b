/*
 * One boolean on the wire: true asks for the next mode, false for the previous, as
 * ClientEventHandler sends it.
 */
package dallelin.core.internal.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.network.CustomPayloadEvent;

import dallelin.core.common.item.IToolMode;

/**
 * Client to server: change the mode of the IToolMode item in the sender's main hand.
 */
public class PacketToolMode {
	private final boolean forward;

	public PacketToolMode(boolean forward) {
		this.forward = forward;
	}

	public PacketToolMode(FriendlyByteBuf buffer) {
		this(buffer.readBoolean());
	}

	public void encode(FriendlyByteBuf buffer) {
		buffer.writeBoolean(forward);
	}

	public void handle(CustomPayloadEvent.Context context) {
		final ServerPlayer player = context.getSender();

		context.enqueueWork(() -> {
			ItemStack stack = player.m_21205_();
			// The held item is checked again here, since it may have changed after the client sent
			// the request; any other item is ignored.
			if (stack.m_41720_() instanceof IToolMode toolMode) toolMode.changeMode(player, stack, forward);
		});
		context.setPacketHandled(true);
	}
}
