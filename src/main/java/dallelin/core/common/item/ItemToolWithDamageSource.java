/*
 * A digging tool whose left-click attack rebuilds the player melee hit so it can use a custom
 * MyDamageSource. calculateBaseValues works out damage, enchantment bonus and knockback scaled by
 * attack strength; performDamage then handles criticals through Forge, sweeps, knockback, fire,
 * shield disabling, stats and particles, and reports whether the target was hurt. The instance
 * path lets subclasses adjust bonus and knockback and react via postHurtEntity; the static path
 * also folds in the enchantments of an extra item.
 */
package dallelin.core.common.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

import dallelin.core.common.MyDamageSource;
import dallelin.core.common.TagHelper;

public abstract class ItemToolWithDamageSource extends DiggerItem
{
	private final MyDamageSource damageSource;

	public ItemToolWithDamageSource(final float attackDamageIn, final float attackSpeedIn, final Tier tier, final MyDamageSource damageSource, final Item.Properties builderIn)
	{
		// Without an explicit tag, TagHelper.BLOCK_DUMMY is passed as the effective-block tag.
		this(attackDamageIn, attackSpeedIn, tier, damageSource, TagHelper.BLOCK_DUMMY, builderIn);
	}

	public ItemToolWithDamageSource(final float attackDamageIn, final float attackSpeedIn, final Tier tier, final MyDamageSource damageSource, final TagKey<Block> effectiveBlocks, final Item.Properties builderIn)
	{
		super(attackDamageIn, attackSpeedIn, tier, effectiveBlocks, builderIn);

		this.damageSource = damageSource;
	}

	/**
	 * Called when an entity that can be attacked is left clicked by a livingEntity using an item.
	 * @return true to cancel the Forge event
	 */
	public boolean onLeftClickEntity(final ItemStack stack, final Player player, final Entity target)
	{
		if (target.m_6097_() && !target.m_7313_(player)) // Can the target be attacked?
		{
			// No extra item here; instead the two overridable hooks get a chance to change bonus
			// damage and knockback before the hit.
			AttackValues values = calculateBaseValues(player, target, null);
			values.bonusDamage = getBonusDamage(player, target, damageSource, values.damage, values.bonusDamage);
			values.knockback = getKnockback(player, target, damageSource, values.knockback);

			// A hit with neither base nor bonus damage is skipped entirely, so no sound, knockback
			// or exhaustion follows.
			if (values.damage > 0.0F || values.bonusDamage > 0.0F)
			{
				if (performDamage(player, target, damageSource, null, values))
					postHurtEntity(player, target, damageSource);
			}
		}

		// Returns true even when the target cannot be attacked or no damage was dealt.
		return true;
	}

	/**
	 * Attacks the target, also applying the enchantment modifiers of an extra item
	 * @param extraModifiers - item whose enchantments are added to the attack, may be null
	 * @return always true
	 */
	public static boolean onLeftClickEntity(final Player player, final Entity target, final MyDamageSource damageSource, final ItemStack extraModifiers)
	{
		// Static variant: it skips the subclass hooks and adds exhaustion directly rather than
		// calling postHurtEntity.
		if (target.m_6097_() && !target.m_7313_(player)) // Can the target be attacked?
		{
			AttackValues values = calculateBaseValues(player, target, extraModifiers);

			if (values.damage > 0.0F || values.bonusDamage > 0.0F)
			{
				if (performDamage(player, target, damageSource, extraModifiers, values))
					player.m_36399_(0.3F); // addExhaustion
			}
		}

		return true;
	}

	/**
	 * Returns a fresh AttackValues that performDamage goes on to modify in place.
	 */
	private static AttackValues calculateBaseValues(final Player player, final Entity target, final ItemStack extraModifiers)
	{
		AttackValues values = new AttackValues();
		values.damage = (float)player.m_21051_(Attributes.f_22281_).m_22135_();

		if (target instanceof LivingEntity)
		{
			// Living targets get the bonus for their own m_6336_ type and the enchantment
			// knockback; other entities use MobType.f_21640_ and get no enchantment knockback.
			values.bonusDamage = EnchantmentHelper.m_44833_(player.m_21205_(), ((LivingEntity)target).m_6336_());
			values.knockback = EnchantmentHelper.m_44894_(player);

			if (extraModifiers != null)
			{
				values.bonusDamage += EnchantmentHelper.m_44833_(extraModifiers, ((LivingEntity)target).m_6336_());
				values.knockback += EnchantmentHelper.m_44843_(Enchantments.f_44980_, extraModifiers);
			}
		}
		else
		{
			values.bonusDamage = EnchantmentHelper.m_44833_(player.m_21205_(), MobType.f_21640_);

			if (extraModifiers != null)
				values.bonusDamage += EnchantmentHelper.m_44833_(extraModifiers, MobType.f_21640_);
		}

		values.strength = player.m_36403_(0.5F);
		// Example: at strength 0.5 the damage is multiplied by 0.2 + 0.25 * 0.8 = 0.4 and the
		// bonus by 0.5; at 1.0 both stay whole.
		values.damage *= 0.2F + values.strength * values.strength * 0.8F;
		values.bonusDamage *= values.strength;

		// The strength is read above before this call, so the values use the strength from before
		// the reset.
		player.m_36334_(); // resetAttackStrengthTicker

		// Same 0.9 threshold as isStrongAttack in performDamage, so a sprinting strong hit gains
		// one knockback level.
		if (player.m_20142_() && values.strength > 0.9F)
			values.knockback++;

		return values;
	}

	/** Hook for subclasses to adjust the bonus damage; returns it unchanged by default */
	protected float getBonusDamage(final Player player, final Entity target, final MyDamageSource damageSource, final float damage, final float bonusDamage)
	{
		return bonusDamage;
	}

	/** Hook for subclasses to adjust the knockback; returns it unchanged by default */
	protected int getKnockback(final Player player, final Entity target, final MyDamageSource damageSource, final int knockback)
	{
		return knockback;
	}

	private static boolean performDamage(final Player player, final Entity target, final MyDamageSource damageSource, final ItemStack extraModifiers, final AttackValues values)
	{
		boolean isStrongAttack = values.strength > 0.9F;
		boolean isSprintKnockback = false;
		boolean isSweepAttack = false;
		boolean isCritical = false;

		if (player.m_20142_() && isStrongAttack)
		{
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12314_, player.m_5720_(), 1.0F, 1.0F);
			isSprintKnockback = true;
		}

		// A critical needs a strong hit while falling, off the ground, not climbing, not in water,
		// without the f_19610_ effect, not riding, not sprinting, on a living target.
		isCritical = isStrongAttack && player.f_19789_ > 0.0F && !player.m_20096_() && !player.m_6147_() && !player.m_20069_() && !player.m_21023_(MobEffects.f_19610_) && !player.m_20159_() && target instanceof LivingEntity;
		isCritical = isCritical && !player.m_20142_();
		// Forge gets the local decision and a 1.5 multiplier; from here on, criticality depends
		// only on whether an event came back, and its modifier scales the damage. Example: 6
		// damage at 1.5 gives 9, then a bonus of 2.5 makes 11.5.
		CriticalHitEvent hitResult = ForgeHooks.getCriticalHit(player, target, isCritical, isCritical ? 1.5F : 1.0F);
		isCritical = hitResult != null;

		if (isCritical) values.damage *= hitResult.getDamageModifier();

		values.damage += values.bonusDamage;

		double walkDistanceDelta = player.f_19787_ - player.f_19867_;

		// A sweep needs a strong, non-critical, non-sprint hit on the ground with walk distance
		// growing less than m_6113_, and a SwordItem in the main hand.
		if (isStrongAttack && !isCritical && !isSprintKnockback && player.m_20096_() && walkDistanceDelta < player.m_6113_())
		{
			ItemStack itemstack = player.m_21120_(InteractionHand.MAIN_HAND);

			if (!itemstack.m_41619_() && itemstack.m_41720_() instanceof SwordItem)
			{
				isSweepAttack = true;
			}
		}

		float victimHealthPreAttack = 0.0F;
		boolean victimOnFire = false;
		int fireDamage = EnchantmentHelper.m_44914_(player);

		if (extraModifiers != null)
			fireDamage += EnchantmentHelper.m_44843_(Enchantments.f_44981_, extraModifiers);

		if (target instanceof LivingEntity)
		{
			victimHealthPreAttack = ((LivingEntity)target).m_21223_();

			// The target is set alight for 1 before the hit; the else branch below puts it out
			// again if the hit fails.
			if (fireDamage > 0 && !target.m_6060_())
			{
				victimOnFire = true;
				target.m_20254_(1);
			}
		}

		// Saved so a ServerPlayer target's motion can be restored after the knockback is sent to
		// its client.
		Vec3 targetMotion = target.m_20184_();
		boolean victimWasHurt;

		// A null damageSource falls back to the target's own player-attack source.
		if (damageSource != null)
			victimWasHurt = target.m_6469_(damageSource.causeEntityDamage(player), values.damage);
		else
			victimWasHurt = target.m_6469_(target.m_269291_().m_269075_(player), values.damage);

		if (victimWasHurt)
		{
			// Knockback strength is 0.5 per level, pushed along the attacker's yaw; non-living
			// targets get a direct push with 0.1 upward. The attacker's horizontal motion then
			// drops to 60%.
			if (values.knockback > 0)
			{
				if (target instanceof LivingEntity)
					((LivingEntity)target).m_147240_(values.knockback * 0.5F, Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)), -Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)));
				else
					target.m_5997_(-Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)) * values.knockback * 0.5F, 0.1D, Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)) * values.knockback * 0.5F);

				player.m_20256_(player.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
				player.m_6858_(false);
			}

			if (isSweepAttack)
			{
				// Sweep victims lie in the target's box grown by 1 x 0.25 x 1, exclude the player,
				// the target and m_7307_ allies, and must be under the 9.0 m_20280_ limit; each
				// takes a fixed 1.0 with the vanilla player source, not damageSource.
				for(final LivingEntity livingentity : player.m_9236_().m_45976_(LivingEntity.class, target.m_20191_().m_82377_(1.0D, 0.25D, 1.0D)))
				{
					if (livingentity != player && livingentity != target && !player.m_7307_(livingentity) && player.m_20280_(livingentity) < 9.0D)
					{
						livingentity.m_147240_(0.4F, Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)), -Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)));
						livingentity.m_6469_(target.m_269291_().m_269075_(player), 1.0F);
					}
				}

				player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, player.m_5720_(), 1.0F, 1.0F);
				player.m_36346_(); // spawnSweepParticles
			}

			// The client receives the knocked-back motion in a packet, then the flag is cleared
			// and the server-side motion reset to its value before the hit.
			if (target instanceof ServerPlayer && target.f_19864_)
			{
				((ServerPlayer)target).f_8906_.m_141995_(new ClientboundSetEntityMotionPacket(target));
				target.f_19864_ = false;
				target.m_20256_(targetMotion);
			}

			if (isCritical)
			{
				player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12313_, player.m_5720_(), 1.0F, 1.0F);
				player.m_5704_(target);
			}

			if (!isCritical && !isSweepAttack)
			{
				if (isStrongAttack)
					player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12316_, player.m_5720_(), 1.0F, 1.0F);
				else
					player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12318_, player.m_5720_(), 1.0F, 1.0F);
			}

			if (values.bonusDamage > 0.0F)
				player.m_5700_(target);

			if (!player.m_9236_().m_5776_() && target instanceof Player)
			{
				Player victim = (Player)target;
				ItemStack attackerItem = player.m_21205_();
				ItemStack victimItem = victim.m_6117_() ? victim.m_21211_() : ItemStack.f_41583_;

				if (!attackerItem.m_41619_() && !victimItem.m_41619_() && attackerItem.m_41720_() instanceof AxeItem && victimItem.m_41720_() == Items.f_42740_)
				{
					// Example: an m_44926_ level of 2 gives 0.25 + 0.1 = 0.35; a sprint hit adds
					// 0.75, reaching 1.10, which every roll of m_188501_ is below.
					float shieldDisableChance = 0.25F + EnchantmentHelper.m_44926_(player) * 0.05F;

					if (isSprintKnockback)
						shieldDisableChance += 0.75F;

					if (player.m_9236_().f_46441_.m_188501_() < shieldDisableChance)
					{
						// Puts a 100-tick cooldown on that item and sends entity event 30 for the
						// victim.
						victim.m_36335_().m_41524_(Items.f_42740_, 100);
						player.m_9236_().m_7605_(victim, (byte)30);
					}
				}
			}

			if (values.damage >= 0.0F)
				player.m_5700_(target);

			player.m_21335_(target);

			if (target instanceof LivingEntity)
				EnchantmentHelper.m_44823_((LivingEntity)target, player);

			EnchantmentHelper.m_44896_(player, target);

			final ItemStack heldItem = player.m_21205_();
			Entity entity = target;

			// Dragon parts hand off to their parent entity so the held item's m_41640_ sees a
			// LivingEntity.
			if (target instanceof EnderDragonPart)
				entity = ((EnderDragonPart)target).f_31010_;

			if (!heldItem.m_41619_() && entity instanceof LivingEntity)
			{
				heldItem.m_41640_((LivingEntity)entity, player);

				// An item used up by that call is replaced with the empty stack.
				if (heldItem.m_41613_() <= 0)
					player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			}

			if (target instanceof LivingEntity)
			{
				float damageDealt = victimHealthPreAttack - ((LivingEntity)target).m_21223_();
				// Recorded in tenths: 4.35 health lost counts as 44.
				player.m_36222_(Stats.f_12928_, Math.round(damageDealt * 10.0F));

				// Fire lasts fireDamage * 4; one level gives 4.
				if (fireDamage > 0)
					target.m_20254_(fireDamage * 4);

				if (player.m_9236_() instanceof ServerLevel && damageDealt > 2.0F)
				{
					// One particle per 2 health lost, truncated: 7 damage gives 3; only hits above
					// 2.0 on a ServerLevel spawn any.
					int particleCount = (int)(damageDealt * 0.5D);
					((ServerLevel)player.m_9236_()).m_8767_(ParticleTypes.f_123798_, target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5F, target.m_20189_(), particleCount, 0.1D, 0.0D, 0.1D, 0.2D);
				}
			}
		}
		else
		{
			// The failed hit plays its own sound and puts out the fire lit for it.
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12315_, player.m_5720_(), 1.0F, 1.0F);

			if (victimOnFire)
				target.m_20095_();
		}

		return victimWasHurt;
	}

	/** Called after the target was hurt; adds exhaustion by default */
	protected void postHurtEntity(final Player player, final Entity target, final MyDamageSource damageSource)
	{
		player.m_36399_(0.3F); // addExhaustion
	}

	/**
	 * Mutable holder that carries one attack's numbers from calculateBaseValues into
	 * performDamage, where damage grows by criticals and bonus.
	 */
	private static class AttackValues
	{
		private float damage;
		private int knockback;
		private float bonusDamage;
		private float strength;
	}
}
