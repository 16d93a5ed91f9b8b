// Stand-in for Minecraft's MobEffects (host; not rebuilt).
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19610_ = new MobEffect(); // BLINDNESS
}
