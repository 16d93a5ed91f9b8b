// Stand-in for Minecraft's Style (host; not rebuilt).
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

/**
 * Keeps only color and formats; Minecraft's also holds events and font.
 */
public record Style(ChatFormatting color, Set<ChatFormatting> formats) {
	public static final Style f_131099_ = new Style(null, Set.of()); // EMPTY

	public Style m_131152_(ChatFormatting... add) { // applyFormats
		ChatFormatting c = color;
		Set<ChatFormatting> set = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
		for (ChatFormatting f : add) {
			if (f == ChatFormatting.RESET) { c = null; set.clear(); }
			else if (f.color) c = f;
			else set.add(f);
		}
		return new Style(c, Set.copyOf(set));
	}
}
