// Stand-in for Minecraft's EnchantmentHelper (host; not rebuilt).
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

// Levels are read from the stack's "Enchantments" list; only sharpness adds damage.
public class EnchantmentHelper {
	public static int m_44843_(Enchantment enchantment, ItemStack stack) { // getItemEnchantmentLevel
		if (stack.m_41619_() || !stack.m_41782_()) return 0;
		ListTag list = stack.m_41783_().m_128437_("Enchantments", 10);
		for (int i = 0; i < list.size(); i++)
			if (list.m_128728_(i).m_128461_("id").equals(enchantment.id.toString())) return list.m_128728_(i).m_128451_("lvl");
		return 0;
	}

	/**
	 * Ignores the mob type, so smite and bane of arthropods never add damage here as they do in
	 * Minecraft.
	 */
	public static float m_44833_(ItemStack stack, MobType type) { // getDamageBonus
		int level = m_44843_(Enchantments.f_44977_, stack);
		return level > 0 ? 0.5F * level + 0.5F : 0;
	}

	public static int m_44894_(LivingEntity entity) { return m_44843_(Enchantments.f_44980_, entity.m_21205_()); } // getKnockbackBonus
	public static int m_44914_(LivingEntity entity) { return m_44843_(Enchantments.f_44981_, entity.m_21205_()); } // getFireAspect
	public static int m_44926_(LivingEntity entity) { return m_44843_(Enchantments.f_44984_, entity.m_21205_()); } // getBlockEfficiency
	/**
	 * Empty here, where Minecraft runs each enchantment's after-hurt effect, such as thorns.
	 */
	public static void m_44823_(LivingEntity target, Entity attacker) {} // doPostHurtEffects
	public static void m_44896_(LivingEntity attacker, Entity target) {} // doPostDamageEffects

	public static void enchant(ItemStack stack, Enchantment enchantment, int level) {
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", enchantment.id.toString());
		entry.m_128376_("lvl", (short) level);
		if (!stack.m_41784_().m_128441_("Enchantments")) stack.m_41784_().m_128365_("Enchantments", new ListTag());
		stack.m_41784_().m_128437_("Enchantments", 10).add(entry);
	}
}
