/*
 * Key presses and sneak scrolling both end in requestModeChange, which sends a PacketToolMode only
 * when the local player holds an IToolMode item in the main hand. The two key mappings are static
 * and must be given to registerBindings during key mapping registration before they can match
 * input. The keyboard path and the mouse path are each gated by their own check on the configured
 * change setting.
 */
package dallelin.core.internal;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dallelin.core.Configuration;
import dallelin.core.common.item.IToolMode;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketToolMode;

/**
 * Turns the tool mode keys, or a scroll while sneaking, into a mode change request to the server,
 * as Configuration.GENERAL.toolModeChange allows.
 */
@OnlyIn(Dist.CLIENT)
public class ClientEventHandler {
	/**
	 * Default keys for the two mappings as GLFW key codes, and the GLFW action code for a press,
	 * so releases and repeats are ignored.
	 */
	private static final int KEY_PAGE_UP = 266, KEY_PAGE_DOWN = 267, PRESS = 1;

	public static final KeyMapping KEY_TOOL_NEXT = new KeyMapping("key.dallelin.tool_mode_next", KEY_PAGE_UP, "key.categories.dallelin");
	public static final KeyMapping KEY_TOOL_PREVIOUS = new KeyMapping("key.dallelin.tool_mode_previous", KEY_PAGE_DOWN, "key.categories.dallelin");

	public static void registerBindings(RegisterKeyMappingsEvent event) {
		event.register(KEY_TOOL_NEXT);
		event.register(KEY_TOOL_PREVIOUS);
	}

	@SubscribeEvent
	public void onKeyInput(InputEvent.Key event) {
		if (event.getAction() == PRESS && Configuration.GENERAL.toolModeChange.get().isKeyboard()) {
			Player player = Minecraft.m_91087_().f_91074_;
			// Next is tried before previous, so if both mappings share a key only next fires; the
			// player may still be null here, which requestModeChange treats as no request.
			if (KEY_TOOL_NEXT.m_90832_(event.getKey(), event.getScanCode())) requestModeChange(player, true);
			else if (KEY_TOOL_PREVIOUS.m_90832_(event.getKey(), event.getScanCode())) requestModeChange(player, false);
		}
	}

	/**
	 * A scroll that asks for a mode change is consumed; any other passes on.
	 */
	@SubscribeEvent
	public void onMouseScroll(InputEvent.MouseScrollingEvent event) {
		Player player = Minecraft.m_91087_().f_91074_;

		// A zero delta, no player or a player not sneaking leaves the scroll alone; a positive
		// delta asks for the next mode, a negative one for the previous.
		if (event.getScrollDelta() != 0 && player != null && player.m_6144_() && Configuration.GENERAL.toolModeChange.get().isMouse()) {
			if (requestModeChange(player, event.getScrollDelta() > 0)) event.setCanceled(true);
		}
	}

	/**
	 * Returns whether a request was sent; the server checks the held item again when the packet
	 * arrives.
	 */
	private static boolean requestModeChange(Player player, boolean forward) {
		if (player == null || !(player.m_21205_().m_41720_() instanceof IToolMode)) return false;

		NetworkHandler.sendToServer(new PacketToolMode(forward));
		return true;
	}
}
