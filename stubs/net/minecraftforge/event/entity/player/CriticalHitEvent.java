// Stand-in for Forge's CriticalHitEvent (host; not rebuilt).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class CriticalHitEvent extends Event {
	private final Player player;
	private final Entity target;
	private final boolean vanillaCritical;
	private float damageModifier;

	public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical) { this.player = player; this.target = target; this.damageModifier = damageModifier; this.vanillaCritical = vanillaCritical; }
	public Player getEntity() { return player; }
	public Entity getTarget() { return target; }
	public boolean isVanillaCritical() { return vanillaCritical; }
	public float getDamageModifier() { return damageModifier; }
	public void setDamageModifier(float modifier) { damageModifier = modifier; }
}
