// Stand-in for Minecraft's MutableComponent (host; not rebuilt).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.resources.language.I18n;

public class MutableComponent implements Component {
	public final String text, key;
	public final Object[] args;
	public final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	/**
	 * Holds raw text, key and arguments itself, unlike Minecraft, which wraps them in a
	 * ComponentContents object.
	 */
	MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

	public Style m_7383_() { return style; }
	public MutableComponent m_6270_(Style style) { this.style = style; return this; } // setStyle
	public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; } // append

	public String getString() {
		StringBuilder out = new StringBuilder(text != null ? text : I18n.m_118938_(key, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()));
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	public boolean equals(Object o) {
		return o instanceof MutableComponent c && Objects.equals(text, c.text) && Objects.equals(key, c.key) && Arrays.equals(args, c.args) && siblings.equals(c.siblings) && style.equals(c.style);
	}

	public int hashCode() { return Objects.hash(text, key, siblings); }
	public String toString() { return (text != null ? "literal{" + text : "translation{" + key + Arrays.toString(args)) + ", " + style + ", " + siblings + "}"; }
}
