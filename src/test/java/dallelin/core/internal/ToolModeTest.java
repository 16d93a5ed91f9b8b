/*
 * Checks how client input turns into tool mode changes on the server player's held tool. Each test
 * sets the configured ToolModeControl and the client player's sneak flag, posts a key or scroll
 * event on the Forge bus, and reads the bus result together with the forward flags that
 * Tool.changeMode records in CALLS. start must run first: it gives the server player and the
 * client player each a stack of the same Tool. The last test checks the tooltip lines that
 * IToolMode.ADD_CHANGE_INSTRUCTIONS builds from the config and the bound keys.
 */
package dallelin.core.internal;

import static org.junit.jupiter.api.Assertions.*;
import static dallelin.core.Configuration.General.ToolModeControl.*;
import static dallelin.core.internal.ClientEventHandler.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dallelin.core.Configuration;
import dallelin.core.Configuration.General.ToolModeControl;
import dallelin.core.Host;
import dallelin.core.common.item.IToolMode;

class ToolModeTest {
	/**
	 * Forward flags of the changeMode calls, in order; post clears it first, so "[true]" in a
	 * result means exactly one forward change.
	 */
	static final List<Boolean> CALLS = new ArrayList<>();
	static ServerPlayer sp;
	static LocalPlayer lp;
	static ItemStack stack;

	static class Tool extends Item implements IToolMode {
		Tool() { super(new Item.Properties()); }

		/**
		 * The asserts make the test fail if the handler passes anything but the server player and
		 * its held stack; CALLS.add always returns true, which becomes the result.
		 */
		public boolean changeMode(Player player, ItemStack s, boolean forward) {
			assertSame(sp, player);
			assertSame(stack, s);
			return CALLS.add(forward);
		}
	}

	@BeforeAll
	static void start() throws Exception {
		sp = Host.player(Host.start(Dist.CLIENT));
		lp = Minecraft.m_91087_().f_91074_;
		Item tool = new Tool();
		stack = new ItemStack(tool);
		sp.m_21008_(InteractionHand.MAIN_HAND, stack);
		lp.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(tool));
	}

	// whether the event was consumed, then the modes changed on the server
	static String post(ToolModeControl mode, boolean sneak, Event event) {
		Configuration.GENERAL.toolModeChange.set(mode);
		lp.shiftKeyDown = sneak;
		CALLS.clear();
		return MinecraftForge.EVENT_BUS.post(event) + " " + CALLS;
	}

	static Event key(int key) {
		// The arguments are key, scancode, action and modifiers; action 1 is a GLFW press.
		return new InputEvent.Key(key, 0, 1, 0);
	}

	static Event scroll(double delta) {
		return new InputEvent.MouseScrollingEvent(delta);
	}

	@Test
	void keysAndSneakScrollChangeMode() {
		// Key presses change mode but leave the event uncanceled: 266 steps forward and 267 back,
		// the keys rebound at the end of changeInstructions. A sneaking scroll cancels the event,
		// and a positive delta steps forward.
		assertEquals("false [true]", post(BOTH, false, key(266)));
		assertEquals("false [false]", post(BOTH, false, key(267)));
		assertEquals("true [true]", post(BOTH, true, scroll(1)));
		assertEquals("true [false]", post(BOTH, true, scroll(-1)));
	}

	@Test
	void controlSettingAndNoToolItem() {
		// KEYBINDING ignores scrolling even while sneaking, SNEAK_SCROLL ignores the keys, and
		// under BOTH a scroll without sneaking or a key release (action 0) changes nothing.
		assertEquals("false []", post(KEYBINDING, true, scroll(1)));
		assertEquals("false [false]", post(KEYBINDING, true, key(267)));
		assertEquals("false []", post(SNEAK_SCROLL, true, key(266)));
		assertEquals("true [true]", post(SNEAK_SCROLL, true, scroll(1)));
		assertEquals("false []", post(BOTH, false, scroll(1)));
		assertEquals("false []", post(BOTH, false, new InputEvent.Key(266, 0, 0, 0)));
		// With an empty main hand no input reaches changeMode; a copy of the tool goes back in the
		// hand afterwards for the other tests.
		lp.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		assertEquals("false []", post(BOTH, true, key(266)));
		assertEquals("false []", post(BOTH, true, scroll(1)));
		lp.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
	}

	static List<String> lines(ToolModeControl mode, Component header) {
		Configuration.GENERAL.toolModeChange.set(mode);
		List<Component> list = new ArrayList<>();
		IToolMode.ADD_CHANGE_INSTRUCTIONS.accept(list, header);
		return list.stream().map(Component::getString).toList();
	}

	@Test
	void changeInstructions() {
		for (String key : List.of("info.dallelin.mode_change", "info.dallelin.sneak_scroll", KEY_TOOL_NEXT.m_90860_(), KEY_TOOL_PREVIOUS.m_90860_(), KEY_TOOL_NEXT.m_90858_(), KEY_TOOL_PREVIOUS.m_90858_()))
			assertTrue(I18n.LANGUAGE.containsKey(key), key);
		// With BOTH the controls go on a second line that starts with a space; with one control
		// they follow the header on its line, and key names appear as the KeyMapping messages give
		// them.
		String header = "§f§7Change mode:", up = "key.keyboard.page.up", down = "key.keyboard.page.down";
		assertEquals(List.of(header, " Sneak + Scroll, " + up + ", " + down), lines(BOTH, null));
		assertEquals(List.of(header + " " + up + ", " + down), lines(KEYBINDING, null));
		Configuration.GENERAL.toolModeChange.set(SNEAK_SCROLL);
		List<Component> list = new ArrayList<>();
		Style red = Style.f_131099_.m_131152_(ChatFormatting.RED);
		IToolMode.ADD_CHANGE_INSTRUCTIONS.accept(list, Component.m_237113_("Mode:").m_6270_(red));
		assertEquals("Mode: Sneak + Scroll", list.get(0).getString());
		// A header passed in by the caller keeps its style for the appended text, seen on the
		// second sibling.
		assertEquals(red, ((MutableComponent) list.get(0)).siblings.get(1).m_7383_());
		// setKey(-1) unbinds a key, which then drops out of the list; once KEYBINDING has no bound
		// key left, it names the unknown key instead.
		KEY_TOOL_NEXT.setKey(-1);
		assertEquals(List.of(header, " Sneak + Scroll, " + down), lines(BOTH, null));
		assertEquals(List.of(header + " " + down), lines(KEYBINDING, null));
		KEY_TOOL_PREVIOUS.setKey(-1);
		assertEquals(List.of(header + " Sneak + Scroll"), lines(BOTH, null));
		assertEquals(List.of(header + " key.keyboard.unknown"), lines(KEYBINDING, null));
		// The key mappings are static and shared, so both keys are bound again for the other
		// tests.
		KEY_TOOL_NEXT.setKey(266);
		KEY_TOOL_PREVIOUS.setKey(267);
	}
}
