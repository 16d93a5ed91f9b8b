// Stand-in for Minecraft's DamageSource (host; not rebuilt).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity directEntity, causingEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
	public DamageSource(Holder<DamageType> type) { this(type, null, null); }

	public Holder<DamageType> m_269150_() { return type; } // typeHolder
	public DamageType m_269415_() { return type.m_203334_(); } // type
	public Entity m_7639_() { return causingEntity; } // getEntity
	public Entity m_7640_() { return directEntity; } // getDirectEntity
	/**
	 * Names only the victim; Minecraft also names any killer, and sometimes its weapon.
	 */
	public Component m_6157_(LivingEntity victim) { return Component.m_237110_("death.attack." + m_269415_().f_268677_(), victim.m_5446_()); } // getLocalizedDeathMessage
}
