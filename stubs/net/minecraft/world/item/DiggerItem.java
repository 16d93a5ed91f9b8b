// Stand-in for Minecraft's DiggerItem (host; not rebuilt).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends Item {
	public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) { super(properties.m_41487_(1)); }
}
