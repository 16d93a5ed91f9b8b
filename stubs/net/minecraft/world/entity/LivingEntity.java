// Stand-in for Minecraft's LivingEntity (host; not rebuilt).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	public final Set<MobEffect> effects = new HashSet<>();
	private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
	private float health = 20;
	public int f_20922_; // attackStrengthTicker
	public DamageSource lastDamageSource;
	public Entity lastHurtMob, killCredit;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

	public float m_21223_() { return health; } // getHealth
	public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); } // getAttribute
	public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; } // getItemInHand
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; } // setItemInHand
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); } // getMainHandItem
	public boolean m_21023_(MobEffect effect) { return effects.contains(effect); } // hasEffect
	public MobType m_6336_() { return MobType.f_21640_; } // getMobType
	public Entity m_21232_() { return killCredit; } // getKillCredit
	public void m_21335_(Entity target) { lastHurtMob = target; } // setLastHurtMob
	public float m_6113_() { return 0.1F; } // getSpeed
	public boolean m_6147_() { return false; } // onClimbable
	public boolean m_6117_() { return false; } // isUsingItem
	public ItemStack m_21211_() { return ItemStack.f_41583_; } // getUseItem

	/**
	 * Takes the full amount off health, with none of Minecraft's armour, invulnerability time or
	 * death handling.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (health <= 0 || amount <= 0) return false;
		health = Math.max(0, health - amount);
		lastDamageSource = source;
		f_19864_ = true;
		return true;
	}

	/**
	 * Minecraft's motion rule, but without knockback resistance or Forge's knockback event, and a
	 * zero direction changes nothing instead of halving the motion.
	 */
	public void m_147240_(double strength, double x, double z) { // knockback
		double length = Math.sqrt(x * x + z * z);
		if (strength <= 0 || length == 0) return;
		f_19864_ = true;
		m_20256_(new net.minecraft.world.phys.Vec3(m_20184_().f_82479_ / 2 - x / length * strength, m_20096_() ? Math.min(0.4, m_20184_().f_82480_ / 2 + strength) : m_20184_().f_82480_, m_20184_().f_82481_ / 2 - z / length * strength));
	}
}
