// Stand-in for Forge's ForgeHooks (host; not rebuilt).
package net.minecraftforge.common;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeHooks {
	public static CriticalHitEvent getCriticalHit(Player player, Entity target, boolean vanillaCritical, float damageModifier) {
		CriticalHitEvent event = new CriticalHitEvent(player, target, damageModifier, vanillaCritical);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() == Event.Result.ALLOW || vanillaCritical && event.getResult() == Event.Result.DEFAULT ? event : null;
	}

	/**
	 * Posts no AttackEntityEvent before the item check, which Forge does, returning false when
	 * that event is cancelled.
	 */
	public static boolean onPlayerAttackTarget(Player player, Entity target) {
		ItemStack stack = player.m_21205_();
		return stack.m_41619_() || !stack.m_41720_().onLeftClickEntity(stack, player, target);
	}
}
