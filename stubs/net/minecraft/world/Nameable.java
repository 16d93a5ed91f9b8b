// Stand-in for Minecraft's Nameable (host; not rebuilt).
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
	Component m_7755_(); // getName
	default boolean m_8077_() { return m_7770_() != null; } // hasCustomName
	default Component m_5446_() { return m_7755_(); } // getDisplayName
	default Component m_7770_() { return null; } // getCustomName
}
