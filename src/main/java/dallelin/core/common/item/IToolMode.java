/*
 * Defines how a tool switches between modes and a shared helper that writes the tooltip line
 * telling the player how to switch. The helper reads the configured change method and the two key
 * mappings, then builds either one combined line or a header line followed by an instruction line.
 * The instruction part takes the header's style.
 */
package dallelin.core.common.item;

import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.Configuration;
import dallelin.core.common.StringUtil;
import dallelin.core.internal.ClientEventHandler;

public interface IToolMode
{
	/***
	 * Performs the action to swap the mode
	 * @param swapForward true = swap to the next mode, false = swap back to the previous mode
	 * @return true = mode swapped successfully
	 */
	boolean changeMode(Player player, final ItemStack stack, boolean swapForward);

	/**
	 * Centrally defined method for adding mode change instructions (sneak + scroll and/or key bindings) to tooltips
	 */
	@OnlyIn(Dist.CLIENT) BiConsumer<List<Component>, Component> ADD_CHANGE_INSTRUCTIONS = (list, header) -> {
		// A null header falls back to the translated default from StringUtil.
		header = Objects.requireNonNullElse(header, StringUtil.translateAndComputeStyle("info.dallelin.mode_change"));

		final boolean isMouse = Configuration.GENERAL.toolModeChange.get().isMouse();
		// next and previous are true when m_90862_ returns false for that mapping; keys only count
		// if at least one of them is.
		final boolean next = !ClientEventHandler.KEY_TOOL_NEXT.m_90862_(), previous = !ClientEventHandler.KEY_TOOL_PREVIOUS.m_90862_();
		final boolean isKeys = Configuration.GENERAL.toolModeChange.get().isKeyboard() && (next || previous);

		MutableComponent text = Component.m_237113_("");

		// When both mouse and keys apply, the header gets its own line and the instructions follow
		// on a second line; otherwise header and instructions share one line.
		if (isMouse && isKeys)
			list.add(header);
		else
			text.m_7220_(header);

		// With neither method active, the line still shows the KEY_TOOL_NEXT mapping. Example:
		// mouse and both keys give " ", the sneak-scroll text, ", ", next key, ", ", previous key;
		// mouse alone fills the key slots with CommonComponents.f_237098_ and empty separators.
		if (!isMouse && !isKeys)
			text.m_7220_(Component.m_237113_(" ").m_7220_(ClientEventHandler.KEY_TOOL_NEXT.m_90863_()));
		else
			text.m_7220_(Component.m_237113_(" ").
					m_7220_(isMouse ? Component.m_237115_("info.dallelin.sneak_scroll") : CommonComponents.f_237098_).
					m_7220_(Component.m_237113_(isMouse && isKeys ? ", " : "")).
					m_7220_(isKeys && next ? ClientEventHandler.KEY_TOOL_NEXT.m_90863_() : CommonComponents.f_237098_).
					m_7220_(Component.m_237113_(isKeys && next && previous ? ", " : "")).
					m_7220_(isKeys && previous ? ClientEventHandler.KEY_TOOL_PREVIOUS.m_90863_() : CommonComponents.f_237098_).
					m_6270_(header.m_7383_()));

		list.add(text);
	};
};
