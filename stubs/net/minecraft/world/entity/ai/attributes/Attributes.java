// Stand-in for Minecraft's Attributes (host; not rebuilt).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22281_ = new Attribute("attack_damage", 2.0); // ATTACK_DAMAGE
}
