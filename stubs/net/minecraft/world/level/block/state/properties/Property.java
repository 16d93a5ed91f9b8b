// Stand-in for Minecraft's Property (host; not rebuilt).
package net.minecraft.world.level.block.state.properties;

public class Property<T extends Comparable<T>> {
	private final String name;

	protected Property(String name) { this.name = name; }
	public String m_61708_() { return name; } // getName
	public String toString() { return name; }
}
