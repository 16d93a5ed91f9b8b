package dallelin.core.internal;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import dallelin.core.DalleLinCore;

public class Values {
	/**
	 * Gives null until client setup replaces it with a lookup of the client's player.
	 */
	public static Supplier<Player> CLIENT_PLAYER = () -> null;

	public static final ResourceLocation CONFIGKEY_COLOR_BLEND_MODE = new ResourceLocation(DalleLinCore.MOD_ID, "color_blend_mode");
}
