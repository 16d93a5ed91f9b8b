// Stand-in for Minecraft's Item (host; not rebuilt).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new HashMap<>(); // BY_BLOCK
	private final int maxStackSize;

	public Item(Properties properties) { maxStackSize = properties.maxStackSize; }

	public Item m_5456_() { return this; }
	public int m_41459_() { return maxStackSize; } // getMaxStackSize
	public Holder.Reference<Item> m_204114_() { return BuiltInRegistries.f_257033_.holder(this); } // builtInRegistryHolder
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; } // hurtEnemy
	public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }
	/**
	 * Gives the full namespaced id, where Minecraft's Item gives only the path of its registry
	 * key.
	 */
	public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.getKey(this)); }

	public static class Properties {
		int maxStackSize = 64;

		public Properties m_41487_(int size) { maxStackSize = size; return this; } // stacksTo
	}
}
