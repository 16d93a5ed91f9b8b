package dallelin.core.common;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class TagHelper
{
	/**
	 * Returned for null or empty names. Since it has no namespace, its location falls in the
	 * default "minecraft" one.
	 */
	public static final TagKey<Item> ITEM_DUMMY = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("empty_dummy_tag"));
	private static final HashMap<ResourceLocation, TagKey<Item>> ITEM_TAGS = new HashMap<>();

	/**
	 * @param name The registry name of the tag
	 * @return The appropriate {@link TagKey}
	 */
	public static TagKey<Item> getItemTagKey(ResourceLocation name)
	{
		// Each distinct name gets one key that is reused afterwards. The map grows with every name
		// seen and is never cleared.
		if (!ITEM_TAGS.containsKey(name))
		{
			TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, name);
			ITEM_TAGS.put(name, tag);
		}

		return ITEM_TAGS.getOrDefault(name, ITEM_DUMMY);
	}

	public static TagKey<Item> getItemTagKey(String name)
	{
		// Lowercased with Locale.ROOT, so "Forge:Ingots" and "forge:ingots" share one key.
		return !Strings.isNullOrEmpty(name) ? getItemTagKey(new ResourceLocation(name.toLowerCase(Locale.ROOT)))
			: ITEM_DUMMY;
	}

	/**
	 * @param stack The {@link ItemStack} to check
	 * @param tag   The {@link TagKey} to check against
	 * @return If the stack meets the given tag check criteria
	 */
	public static boolean isItemInTag(ItemStack stack, TagKey<Item> tag)
	{
		// An empty stack is never in any tag.
		return !stack.m_41619_() ? isItemInTag(stack.m_41720_(), tag) : false;
	}

	/**
	 * @param item The {@link Item} to check (obtained via ItemStack.getItem())
	 * @param tag  The {@link TagKey} to check against
	 * @return If the item meets the given tag check criteria
	 */

	public static boolean isItemInTag(Item item, TagKey<Item> tag)
	{
		if (item == null || tag == null) return false;
		// An item without a holder counts as being in no tag.
		Holder.Reference<Item> entry = item.m_204114_();
		return entry != null && entry.m_203656_(tag);
	}

	/**
	 * @param stack The {@link ItemStack} to check
	 * @param name  The registry name of the tag
	 * @return If the stack meets the given tag check criteria
	 */
	public static boolean isItemInTag(ItemStack stack, String name)
	{
		return !Strings.isNullOrEmpty(name) ? isItemInTag(stack, getItemTagKey(name)) : false;
	}

	/**
	 * @param item The {@link Item} to check (obtained via ItemStack.getItem())
	 * @param name The registry name of the tag
	 * @return If the item meets the given tag check criteria
	 */
	public static boolean isItemInTag(Item item, String name)
	{
		return !Strings.isNullOrEmpty(name) ? isItemInTag(item, getItemTagKey(name)) : false;
	}

	/**
	 * @param stack The {@link ItemStack} to check
	 * @param all   Determines if ALL of the tags in entries must be present or if ANY
	 *              of them signify success
	 * @param tags  The {@link TagKey} or name of the tags to check against
	 * @return If the stack meets the given tag check criteria
	 */
	public static boolean isItemInTag(ItemStack stack, Check all, Object... tags)
	{
		return !stack.m_41619_() ? isItemInTag(stack.m_41720_(), all, tags) : false;
	}

	/**
	 * @param item The {@link Item} to check (obtained via ItemStack.getItem())
	 * @param all  Determines if ALL of the tags in entries must be present or if ANY
	 *             of them signify success
	 * @param tags The {@link TagKey} or name of the tags to check against
	 * @return If the stack meets the given tag check criteria
	 */
	public static boolean isItemInTag(Item item, Check all, Object... tags)
	{
		if (item == null) return false;
		Holder.Reference<Item> entry = item.m_204114_();
		if (entry == null) return false;

		// Null or empty strings, and objects that are neither String nor TagKey, are skipped. ANY
		// returns true on the first match and ALL returns false on the first miss. If no usable
		// tag remains, ALL gives true and ANY false, so ALL with only "" passes.
		for (Object obj : tags)
		{
			TagKey<Item> tag = null;

			if (obj instanceof String)
			{
				String name = (String)obj;
				if (!Strings.isNullOrEmpty(name)) tag = getItemTagKey(name);
			}
			else if (obj instanceof TagKey)
			{
				TagKey<?> t = (TagKey<?>)obj;
				// A TagKey from another registry is skipped rather than checked. The registry is
				// compared by reference.
				if (t.f_203867_() == Registries.f_256913_) tag = (TagKey<Item>)obj;
			}

			if (tag != null)
			{
				if (entry.m_203656_(tag))
				{
					if (all == Check.ANY) return true;
				}
				else if (all == Check.ALL) return false;
			}
		}

		return all == Check.ALL;
	}

	/**
	 * @param tag The {@link TagKey} of the tag to ask for
	 * @return A {@link Collection} of all of the {@link Item}s in the given tag.
	 */
	public static Collection<Item> getItems(TagKey<Item> tag)
	{
		List<Item> items = Lists.newArrayList();
		// Returns a new list filled from the registry's entries for the tag.
		Iterable<Holder<Item>> entries = BuiltInRegistries.f_257033_.m_206058_(tag);

		for (Holder<Item> e : entries)
		{
			items.add(e.m_203334_());
		}

		return items;
	}

	public static Collection<Item> getItems(String name)
	{
		return !Strings.isNullOrEmpty(name) ? getItems(getItemTagKey(name)) : Collections.emptyList();
	}

	/**
	 * @param name The registry name of the tag
	 * @return The first {@link ItemStack} of the given tag found, or an empty stack
	 */
	@NotNull
	public static ItemStack getItemStack(String name, int... count)
	{
		// Only the first count is used, and it defaults to 1. Zero or a negative count gives the
		// empty stack without looking up the tag.
		int c = count != null && count.length > 0 ? count[0] : 1;

		if (c > 0)
		{
			Collection<Item> items = getItems(name);

			if (items != null && !items.isEmpty())
			{
				// Uses the first non-null item in the tag's iteration order.
				for (Item item : items)
				{
					if (item != null) return new ItemStack(item, c);
				}
			}
		}

		return ItemStack.f_41583_;
	}

	/**
	 * @param stack The {@link ItemStack}
	 * @return A {@link Stream} of the tags the stack's {@link Item} is in
	 */
	public static Stream<TagKey<Item>> getTags(ItemStack stack)
	{
		// Empty stacks give an empty stream.
		return !stack.m_41619_() ? getTags(stack.m_41720_()) : Collections.EMPTY_SET.stream();
	}

	/**
	 * @param item The {@link Item} to get tags from
	 * @return A {@link Stream} of the tags the item is in
	 */
	public static Stream<TagKey<Item>> getTags(Item item)
	{
		return item != null ? item.m_204114_().m_203616_() : Collections.EMPTY_SET.stream();
	}

	/**
	 * Block counterpart of ITEM_DUMMY. The block methods below follow the same rules as the item
	 * ones.
	 */
	public static final TagKey<Block> BLOCK_DUMMY = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("empty_dummy_tag"));
	private static final HashMap<ResourceLocation, TagKey<Block>> BLOCK_TAGS = new HashMap<>();

	/**
	 * @param name The registry name of the tag
	 * @return The appropriate {@link TagKey}
	 */
	public static TagKey<Block> getBlockTagKey(ResourceLocation name)
	{
		// Same caching as item keys: one key per name, never cleared.
		if (!BLOCK_TAGS.containsKey(name))
		{
			TagKey<Block> tag = TagKey.m_203882_(Registries.f_256747_, name);
			BLOCK_TAGS.put(name, tag);
		}

		return BLOCK_TAGS.getOrDefault(name, BLOCK_DUMMY);
	}

	/**
	 * @param name The registry name of the tag
	 * @return The appropriate {@link TagKey}
	 */
	public static TagKey<Block> getBlockTagKey(String name)
	{
		// Lowercased the same way as item tag names.
		return !Strings.isNullOrEmpty(name) ? getBlockTagKey(new ResourceLocation(name.toLowerCase(Locale.ROOT)))
			: BLOCK_DUMMY;
	}

	/**
	 * @param state The {@link BlockState} to check
	 * @param tag   The {@link TagKey} to check against
	 * @return If the block meets the given tag check criteria
	 */
	public static boolean isBlockInTag(BlockState state, TagKey<Block> tag)
	{
		// A null state is never in any tag.
		return state != null ? isBlockInTag(state.m_60734_(), tag) : false;
	}

	/**
	 * @param block The {@link Block} in a {@link BlockState}
	 * @param tag   The {@link TagKey} to check against
	 * @return If the block meets the given tag check criteria
	 */
	public static boolean isBlockInTag(Block block, TagKey<Block> tag)
	{
		// A block without a holder counts as being in no tag.
		if (block == null || tag == null) return false;
		Holder.Reference<Block> entry = block.m_204297_();
		return entry != null && entry.m_203656_(tag);
	}

	/**
	 * @param state The {@link BlockState} to check
	 * @param name  The registry name of the tag
	 * @return If the block meets the given tag check criteria
	 */
	public static boolean isBlockInTag(BlockState state, String name)
	{
		return !Strings.isNullOrEmpty(name) ? isBlockInTag(state, getBlockTagKey(name)) : false;
	}

	/**
	 * @param block The {@link Block} in a {@link BlockState}
	 * @param name  The registry name of the tag
	 * @return If the block meets the given tag check criteria
	 */
	public static boolean isBlockInTag(Block block, String name)
	{
		return !Strings.isNullOrEmpty(name) ? isBlockInTag(block, getBlockTagKey(name)) : false;
	}

	/**
	 * @param state The {@link BlockState} to check
	 * @param all   Determines if ALL of the tags in entries must be present or if
	 *              ANY of them signify success
	 * @param tags  The {@link TagKey} or name of the tags to check against
	 * @return If the block meets the given tag check criteria
	 */
	public static boolean isBlockInTag(BlockState state, Check all, Object... tags)
	{
		return state != null ? isBlockInTag(state.m_60734_(), all, tags) : false;
	}

	/**
	 * @param block The {@link Block} in a {@link BlockState}
	 * @param all   Determines if ALL of the tags in entries must be present or if
	 *              ANY of them signify success
	 * @param tags  The {@link TagKey} or name of the tags to check against
	 * @return If the block meets the given tag check criteria
	 */
	public static boolean isBlockInTag(Block block, Check all, Object... tags)
	{
		if (block == null) return false;
		Holder.Reference<Block> entry = block.m_204297_();
		if (entry == null) return false;

		// Same ANY/ALL rules as the item check. Skipped entries do not count, and with no usable
		// tag ALL gives true and ANY false.
		for (Object obj : tags)
		{
			TagKey<Block> tag = null;

			if (obj instanceof String)
			{
				String name = (String)obj;
				if (!Strings.isNullOrEmpty(name)) tag = getBlockTagKey(name);
			}
			else if (obj instanceof TagKey)
			{
				TagKey<?> t = (TagKey<?>)obj;
				// Only TagKeys of the block registry are checked.
				if (t.f_203867_() == Registries.f_256747_) tag = (TagKey<Block>)obj;
			}

			if (tag != null)
			{
				if (entry.m_203656_(tag))
				{
					if (all == Check.ANY) return true;
				}
				else if (all == Check.ALL) return false;
			}
		}

		return all == Check.ALL;
	}

	/**
	 * @param tag The {@link TagKey} of the tag to ask for
	 * @return A {@link Collection} of all of the {@link Block}s in the given tag.
	 */
	public static Collection<Block> getBlocks(TagKey<Block> tag)
	{
		List<Block> blocks = Lists.newArrayList();
		Iterable<Holder<Block>> entries = BuiltInRegistries.f_256975_.m_206058_(tag);

		for (Holder<Block> e : entries)
		{
			blocks.add(e.m_203334_());
		}

		return blocks;
	}

	public static Collection<Block> getBlocks(String name)
	{
		return !Strings.isNullOrEmpty(name) ? getBlocks(getBlockTagKey(name)) : Collections.emptyList();
	}

	/**
	 * @param state The {@link BlockState}
	 * @return A {@link Stream} of the tags the state's {@link Block} is in
	 */
	public static Stream<TagKey<Block>> getTags(BlockState state)
	{
		// A null state or block gives an empty stream.
		return state != null ? getTags(state.m_60734_()) : Collections.EMPTY_SET.stream();
	}

	/**
	 * @param block The {@link Block} to get tags from
	 * @return A {@link Stream} of the tags the block is in
	 */
	public static Stream<TagKey<Block>> getTags(Block block)
	{
		return block != null ? block.m_204297_().m_203616_() : Collections.EMPTY_SET.stream();
	}

	/**
	 * ANY passes on one matching tag, while ALL needs every usable tag to match.
	 */
	public static enum Check
	{
		ANY,
		ALL;
	}
}
