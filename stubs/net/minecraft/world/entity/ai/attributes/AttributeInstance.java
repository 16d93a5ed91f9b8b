// Stand-in for Minecraft's AttributeInstance (host; not rebuilt).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double baseValue;

	public AttributeInstance(Attribute attribute) { baseValue = attribute.defaultValue; }
	public double m_22135_() { return baseValue; } // getValue
	public void m_22100_(double value) { baseValue = value; } // setBaseValue
}
