// Stand-in for Minecraft's EnderDragonPart (host; not rebuilt).
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * Parent is any LivingEntity, not Minecraft's EnderDragon.
 */
public class EnderDragonPart extends Entity {
	public final LivingEntity f_31010_; // parentMob

	public EnderDragonPart(EntityType<?> type, LivingEntity parent) { super(type, parent.m_9236_()); f_31010_ = parent; }
}
