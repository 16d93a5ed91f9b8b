// Stand-in for Minecraft's Attribute (host; not rebuilt).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	public final String name;
	final double defaultValue;

	public Attribute(String name, double defaultValue) { this.name = name; this.defaultValue = defaultValue; }
}
