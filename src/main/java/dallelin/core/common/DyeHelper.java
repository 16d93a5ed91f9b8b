/*
 * Maps items to dye colours through the Forge dye item tags and caches each answer by registry id.
 * A lookup by stack or item resolves the registry key and checks the DYES and NON_DYES caches. On
 * a miss, it builds TAGS on first use, with one tag for all dyes and one per DyeColor, and then
 * tests tag membership. The caches are static maps shared by every caller, and nothing in this
 * class clears them, so a recorded answer stays fixed.
 */
package dallelin.core.common;

import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class DyeHelper
{
	/**
	 * Sixteen colour names in one fixed order; NAMES_BW holds exactly the same names in reverse.
	 */
	public static final String[] NAMES_WB = new String[] { "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black" };
	public static final String[] NAMES_BW = new String[] { "black", "red", "green", "brown", "blue", "purple", "cyan", "light_gray", "gray", "pink", "lime", "yellow", "light_blue", "magenta", "orange", "white" };

	/**
	 * Joined with a DyeColor name from m_41065_ to form a per-colour tag id, e.g.
	 * "forge:dyes/red".
	 */
	public static final String PREFIX = "forge:dyes/";
	/**
	 * Keyed by "all" and by each DyeColor name; it stays empty until generate() runs, and that
	 * emptiness is the trigger for building it.
	 */
	private static final HashMap<String, TagKey<Item>> TAGS = new HashMap<>();
	private static final HashMap<String, DyeColor> DYES = new HashMap<>();
	private static final HashSet<String> NON_DYES = new HashSet<>();

	public static String getDyeName(ItemStack stack)
	{
		return stack.m_41619_() ? "" : getDyeName(stack.m_41720_());
	}

	public static String getDyeName(Item item)
	{
		if (item != null)
		{
			DyeColor dyeColor = getDyeColor(item);
			return dyeColor == null ? "" : dyeColor.m_41065_();
		}

		return "";
	}

	public static DyeColor getDyeColor(ItemStack stack)
	{
		return stack.m_41619_() ? null : getDyeColor(stack.m_41720_());
	}

	public static DyeColor getDyeColor(Item item)
	{
		if (item != null)
		{
			ResourceLocation entry = ForgeRegistries.ITEMS.getKey(item);
			if (entry != null)
			{
				final String id = entry.toString();
				// The positive cache is checked before the negative one, and a hit skips all tag
				// work.
				if (DYES.containsKey(id)) return DYES.get(id);
				if (NON_DYES.contains(id)) return null;

				if (TAGS.isEmpty()) generate();

				// Colours are tried in DyeColor.values() order, so an item tagged with several
				// colours is recorded as the first one found.
				for (DyeColor dyeColor : DyeColor.values())
				{
					final String dyeName = dyeColor.m_41065_();

					if (TagHelper.isItemInTag(item, TAGS.get(dyeName)))
					{
						DYES.put(id, dyeColor);
						return dyeColor;
					}
				}

				// Recording the miss means later calls for this id return null at the NON_DYES
				// check without scanning every colour tag again.
				NON_DYES.add(id);
			}
		}

		return null;
	}

	public static boolean isDye(ItemStack stack)
	{
		return stack.m_41619_() ? false : isDye(stack.m_41720_());
	}

	public static boolean isDye(Item item)
	{
		if (item != null)
		{
			ResourceLocation entry = ForgeRegistries.ITEMS.getKey(item);
			if (entry != null)
			{
				final String id = entry.toString();
				// Only the positive cache is used here. An id recorded in NON_DYES can still
				// return true if the item is in the "all" tag without being in any colour tag.
				if (DYES.containsKey(id)) return true;
				if (TAGS.isEmpty()) generate();

				return TagHelper.isItemInTag(item, TAGS.get("all"));
			}
		}

		return false;
	}

	private static void generate()
	{
		// The umbrella tag goes in under the key "all", which isDye reads; it cannot clash with a
		// colour name.
		TAGS.put("all", TagHelper.getItemTagKey("forge:dyes"));

		for (DyeColor dyeColor : DyeColor.values()) { TAGS.put(dyeColor.m_41065_(), TagHelper.getItemTagKey(PREFIX + dyeColor.m_41065_())); }
	}
}
