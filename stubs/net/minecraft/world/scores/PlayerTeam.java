// Stand-in for Minecraft's PlayerTeam (host; not rebuilt).
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;

public class PlayerTeam {
	private final String name;
	private Component displayName;

	PlayerTeam(String name, Component displayName) { this.name = name; this.displayName = displayName; }
	public String m_5758_() { return name; } // getName
	public Component m_83364_() { return displayName; } // getDisplayName
	public void m_83353_(Component name) { displayName = name; } // setDisplayName
}
