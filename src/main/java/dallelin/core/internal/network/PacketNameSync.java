/*
 * One packet type serves both directions: the client sends an id, the server replies with the name
 * it found, and handle tells the two apart by whether the context has a sender. isTeam selects
 * team or player lookup and storage.
 */
package dallelin.core.internal.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.event.network.CustomPayloadEvent;

import dallelin.core.common.NameHelper;

/**
 * The client asks for a player's or a team's name; the server answers that client with the name it
 * knows, and the client stores it.
 */
public class PacketNameSync {
	private final boolean isTeam;
	/**
	 * A team name, or a player UUID in its string form that handle parses back.
	 */
	private final String id;
	private final String name;

	public PacketNameSync(UUID player, String name) {
		this(false, player.toString(), name);
	}

	public PacketNameSync(String team, String name) {
		this(true, team, name);
	}

	private PacketNameSync(boolean isTeam, String id, String name) {
		this.isTeam = isTeam;
		this.id = id;
		this.name = name;
	}

	public PacketNameSync(FriendlyByteBuf buffer) {
		// Reads in encode's order, flag, id, then a presence flag and the name only when it is
		// true, so a null name costs one boolean.
		this(buffer.readBoolean(), buffer.m_130277_(), buffer.readBoolean() ? buffer.m_130277_() : null);
	}

	public void encode(FriendlyByteBuf buffer) {
		buffer.writeBoolean(isTeam);
		buffer.m_130070_(id);
		buffer.writeBoolean(name != null);
		if (name != null) buffer.m_130070_(name);
	}

	public void handle(CustomPayloadEvent.Context context) {
		final ServerPlayer sender = context.getSender();

		context.enqueueWork(() -> {
			if (sender != null) {
				// The reply reuses the request's id and kind; known is null when no name is found,
				// which the presence flag carries to the client.
				String known = isTeam ? NameHelper.getLastKnownTeamName(id, true) : getPlayerName(sender, UUID.fromString(id));
				NetworkHandler.sendToPlayer(new PacketNameSync(isTeam, id, known), sender);
			}
			else if (isTeam) NameHelper.setTeamName(id, name);
			else NameHelper.setPlayerName(UUID.fromString(id), name);
		});
		context.setPacketHandled(true);
	}

	private static String getPlayerName(ServerPlayer sender, UUID uuid) {
		// The username cache is tried first; otherwise only players on the server's player list
		// are found, and an unknown UUID gives null.
		if (UsernameCache.containsUUID(uuid)) return UsernameCache.getLastKnownUsername(uuid);

		ServerPlayer player = sender.m_9236_().m_7654_().m_6846_().m_11259_(uuid);
		return player != null ? player.m_6302_() : null;
	}
}
