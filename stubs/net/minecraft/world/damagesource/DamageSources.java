// Stand-in for Minecraft's DamageSources (host; not rebuilt).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource m_269075_(Player player) { return new DamageSource(Holder.m_205709_(new DamageType("player")), player, player); } // playerAttack
}
