// Stand-in for Forge's PacketDistributor (host; not rebuilt).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

/**
 * Only SERVER and PLAYER exist here; Forge offers more targets.
 */
public class PacketDistributor<T> {
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

	public PacketTarget noArg() { return new PacketTarget(this, null); }
	public PacketTarget with(T arg) { return new PacketTarget(this, arg); }

	public record PacketTarget(PacketDistributor<?> distributor, Object arg) {}
}
