// Stand-in for Minecraft's KeyMapping (host; not rebuilt).
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
	private final String name, category;
	private int key;

	public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }

	public String m_90860_() { return name; } // getName
	public String m_90858_() { return category; } // getCategory
	public void setKey(int key) { this.key = key; }
	public boolean m_90862_() { return key == -1; } // isUnbound
	/**
	 * The scancode is ignored; Minecraft's KeyMapping compares it for keys bound by scancode.
	 */
	public boolean m_90832_(int keysym, int scancode) { return key != -1 && keysym == key; } // matches

	public Component m_90863_() { // getTranslatedKeyMessage
		return Component.m_237115_("key.keyboard." + switch (key) { case -1 -> "unknown"; case 266 -> "page.up"; case 267 -> "page.down"; default -> Character.toString(key).toLowerCase(); });
	}
}
