/*
 * Decides whether an item stack counts as a given kind of tool. Each check first rejects a null
 * stack, or one for which m_41619_ returns true. It then accepts the stack if its item (from
 * m_41720_) is an instance of the matching item class, or if TagHelper finds the stack in the
 * matching item tag. The hammer check has no class test and is decided by tag alone. The two block
 * tag keys are public and are not read inside this class.
 */
package dallelin.core.common;

import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Block;

import dallelin.core.common.item.ItemWrench;

public class ToolHelper
{

	/**
	 * Built once when the class loads. These three item keys are used only as the tag half of
	 * isShears, isHammer and isWrench.
	 */
	private static final TagKey<Item> SHEARS = TagHelper.getItemTagKey("forge:tools/shears");
	private static final TagKey<Item> HAMMER = TagHelper.getItemTagKey("forge:tools/hammer");
	private static final TagKey<Item> WRENCH = TagHelper.getItemTagKey("forge:tools/wrench");

	public static final TagKey<Block> MINEABLE_WITH_HAMMER = TagHelper.getBlockTagKey("forge:mineable/hammer");
	public static final TagKey<Block> MINEABLE_WITH_WRENCH = TagHelper.getBlockTagKey("forge:mineable/wrench");

	public static boolean isAxe(ItemStack stack)
	{
		return stack != null && !stack.m_41619_() && (stack.m_41720_() instanceof AxeItem || TagHelper.isItemInTag(stack, ItemTags.f_271207_));
	}

	public static boolean isHoe(ItemStack stack)
	{
		return stack != null && !stack.m_41619_() && (stack.m_41720_() instanceof HoeItem || TagHelper.isItemInTag(stack, ItemTags.f_271298_));
	}

	public static boolean isPickaxe(ItemStack stack)
	{
		return stack != null && !stack.m_41619_() && (stack.m_41720_() instanceof PickaxeItem || TagHelper.isItemInTag(stack, ItemTags.f_271360_));
	}

	public static boolean isShears(ItemStack stack)
	{
		return stack != null && !stack.m_41619_() && (stack.m_41720_() instanceof ShearsItem || TagHelper.isItemInTag(stack, SHEARS));
	}

	public static boolean isShovel(ItemStack stack)
	{
		return stack != null && !stack.m_41619_() && (stack.m_41720_() instanceof ShovelItem || TagHelper.isItemInTag(stack, ItemTags.f_271138_));
	}

	public static boolean isSword(ItemStack stack)
	{
		return stack != null && !stack.m_41619_() && (stack.m_41720_() instanceof SwordItem || TagHelper.isItemInTag(stack, ItemTags.f_271388_));
	}

	/**
	 * A hammer item class has no instanceof test here, so only items in the HAMMER tag pass.
	 */
	public static boolean isHammer(ItemStack stack)
	{
		return stack != null && !stack.m_41619_() && TagHelper.isItemInTag(stack, HAMMER);
	}

	public static boolean isWrench(ItemStack stack)
	{
		return stack != null && !stack.m_41619_() && (stack.m_41720_() instanceof ItemWrench || TagHelper.isItemInTag(stack, WRENCH));
	}

}
