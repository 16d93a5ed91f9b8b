// Stand-in for Minecraft's Player (host; not rebuilt).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;

public abstract class Player extends LivingEntity {
	/**
	 * Keeps the default 1.8 height and no eye height override, so eyes sit at 1.53 (1.8 × 0.85)
	 * rather than Minecraft's 1.62.
	 */
	public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, null).m_20712_("player");
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final Map<ResourceLocation, Integer> stats = new HashMap<>();
	public final List<String> effectsSeen = new ArrayList<>();
	public float exhaustion;

	protected Player(Level level, String name) {
		super(TYPE, level);
		this.name = name;
		f_19820_ = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		for (Attribute a : new Attribute[] { ForgeMod.BLOCK_REACH.get(), ForgeMod.ENTITY_REACH.get() }) attributes.put(a, new AttributeInstance(a));
		attributes.put(Attributes.f_22281_, new AttributeInstance(Attributes.f_22281_) {
			public double m_22135_() { return super.m_22135_() + (m_21205_().m_41720_() instanceof DiggerItem tool ? tool.attackDamage : 0); } // the main-hand tool's modifier
		});
		attributes.get(Attributes.f_22281_).m_22100_(1.0);
	}

	public Inventory m_150109_() { return inventory; } // getInventory
	public Abilities m_150110_() { return abilities; } // getAbilities
	public ItemCooldowns m_36335_() { return cooldowns; } // getCooldowns
	public SoundSource m_5720_() { return SoundSource.PLAYERS; } // getSoundSource
	public String m_6302_() { return name; }
	public Component m_5446_() { return Component.m_237113_(name); }
	public void m_36399_(float amount) { exhaustion += amount; } // causeFoodExhaustion
	/**
	 * A fixed 5-tick delay; Minecraft derives it from attack speed, and 5 matches only the
	 * bare-hand speed of 4.
	 */
	public float m_36403_(float adjust) { return Math.max(0, Math.min(1, (f_20922_ + adjust) / 5.0F)); } // getAttackStrengthScale
	public void m_36334_() { f_20922_ = 0; } // resetAttackStrengthTicker
	public void m_36222_(ResourceLocation stat, int amount) { stats.merge(stat, amount, Integer::sum); } // awardStat
	public void m_36346_() { effectsSeen.add("sweep particles"); } // sweepAttack
	public void m_5704_(Entity target) { effectsSeen.add("crit"); } // crit
	public void m_5700_(Entity target) { effectsSeen.add("magicCrit"); } // magicCrit
	public void m_5706_(Entity target) { ForgeHooks.onPlayerAttackTarget(this, target); } // attack

	public static class Abilities {
		public boolean f_35937_; // instabuild
	}
}
