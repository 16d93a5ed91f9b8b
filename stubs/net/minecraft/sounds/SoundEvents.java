// Stand-in for Minecraft's SoundEvents (host; not rebuilt).
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent f_12019_ = SoundEvent.of("entity.item.pickup"); // ITEM_PICKUP
	public static final SoundEvent f_12313_ = SoundEvent.of("entity.player.attack.crit"); // PLAYER_ATTACK_CRIT
	public static final SoundEvent f_12314_ = SoundEvent.of("entity.player.attack.knockback"); // PLAYER_ATTACK_KNOCKBACK
	public static final SoundEvent f_12315_ = SoundEvent.of("entity.player.attack.nodamage"); // PLAYER_ATTACK_NODAMAGE
	public static final SoundEvent f_12316_ = SoundEvent.of("entity.player.attack.strong"); // PLAYER_ATTACK_STRONG
	public static final SoundEvent f_12317_ = SoundEvent.of("entity.player.attack.sweep"); // PLAYER_ATTACK_SWEEP
	public static final SoundEvent f_12318_ = SoundEvent.of("entity.player.attack.weak"); // PLAYER_ATTACK_WEAK
}
