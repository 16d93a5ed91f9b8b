/*
 * Damage source that builds death messages from translation keys of the form "death.attack." +
 * m_269415_().f_268677_(), optionally followed by ".direct" or ".indirect". The public constructor
 * gives a source with no entities. causeEntityDamage and causeIndirectDamage derive copies that
 * carry entities and a key suffix. m_6157_ then adds ".player", ".playeritem" or ".item" depending
 * on which entities and held stack are present.
 */
package dallelin.core.common;

import javax.annotation.Nonnull;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class MyDamageSource extends DamageSource
{
	private final String msgBase;

	public MyDamageSource(Holder<DamageType> damageType)
	{
		super(damageType);
		// With no suffix, the key is just the prefix and f_268677_ from m_269415_.
		this.msgBase = "death.attack." + m_269415_().f_268677_();
	}

	private MyDamageSource(Holder<DamageType> damageType, String suffix, Entity source, Entity attacker)
	{
		super(damageType, source, attacker);
		this.msgBase = "death.attack." + m_269415_().f_268677_() + suffix;
	}

	public DamageSource causeEntityDamage(Entity attacker)
	{
		// Only the attacker is set; the source entity is null.
		return new MyDamageSource(m_269150_(), ".direct", null, attacker);
	}

	public DamageSource causeIndirectDamage(Entity projectile, Entity attacker)
	{
		// Both the projectile, as source, and the attacker are set, and the ".indirect" suffix is
		// used.
		return new MyDamageSource(m_269150_(), ".indirect", projectile, attacker);
	}

	@Override
	@Nonnull
	public Component m_6157_(LivingEntity victim)
	{
		Entity attacker = m_7639_();
		Entity source = m_7640_();

		// This branch is taken only when neither entity is set, as for a source made by the public
		// constructor.
		if (attacker == null && source == null)
		{
			// Simple message if no source or attacker entity
			attacker = victim.m_21232_();

			if (attacker != null)
			{
				// Add the entity credited with the kill
				ItemStack stack = ((LivingEntity) attacker).m_21205_();
				if (!stack.m_41619_() && stack.m_41788_())
				{
					// Adds a third argument, the stack's m_41611_ text, when the stack is not
					// empty and m_41788_ is true.
					return Component.m_237110_(msgBase + ".playeritem", new Object[]
					{
							victim.m_5446_(),
							attacker.m_5446_(),
							stack.m_41611_()
					});
				}
				else
				{
					return Component.m_237110_(msgBase + ".player", new Object[]
					{
							victim.m_5446_(),
							attacker.m_5446_()
					});
				}
			}

			return Component.m_237110_(msgBase, new Object[]
			{
					victim.m_5446_()
			});
		}
		else
		{
			// More complex message if source and/or attacker entity present
			Component text = attacker == null ? source.m_5446_() : attacker.m_5446_();
			ItemStack stack = attacker instanceof LivingEntity ? ((LivingEntity) attacker).m_21205_() : ItemStack.f_41583_;
			if (!stack.m_41619_() && stack.m_41788_())
			{
				return Component.m_237110_(msgBase + ".item", new Object[]
				{
						victim.m_5446_(),
						text,
						stack.m_41611_()
				});
			}
			else
			{
				return Component.m_237110_(msgBase, new Object[]
				{
						victim.m_5446_(),
						text
				});
			}
		}
	}
}
