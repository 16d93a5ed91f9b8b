/*
 * The packet carries one identifier and one int; handle queues PlayerConfigs.setConfigs for the
 * sending player on the main thread and marks the packet handled.
 */
package dallelin.core.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

import dallelin.core.common.PlayerConfigs;

/**
 * Client to server: one of the player's client settings, stored on the server for that player.
 */
public class PacketPlayerConfig
{
	private final ResourceLocation identifier;
	private final int value;

	private PacketPlayerConfig(ResourceLocation identifier, int value)
	{
		this.identifier = identifier;
		this.value = value;
	}

	public PacketPlayerConfig(FriendlyByteBuf buffer)
	{
		// Reads in the order encode writes, identifier first and then the int, since Java
		// evaluates the two arguments left to right.
		this(buffer.m_130281_(), buffer.readInt());
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, int value)
	{
		return new PacketPlayerConfig(identifier, value);
	}

	public void encode(FriendlyByteBuf buffer)
	{
		buffer.m_130085_(identifier);
		buffer.writeInt(value);
	}

	public void handle(CustomPayloadEvent.Context context)
	{
		context.enqueueWork(() -> PlayerConfigs.setConfigs(context.getSender(), identifier, value));
		context.setPacketHandled(true);
	}
}
