// Stand-in for Minecraft's DiggerItem (host; not rebuilt).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends Item {
	public final float attackDamage; // the host adds it to the attack damage of the entity holding it in the main hand

	public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) { super(properties.m_41487_(1)); this.attackDamage = attackDamage + tier.m_6631_(); }
}
