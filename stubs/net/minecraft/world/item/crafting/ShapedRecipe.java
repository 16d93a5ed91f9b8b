// Stand-in for Minecraft's ShapedRecipe (host; not rebuilt).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public abstract class ShapedRecipe {
	public ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result, boolean showNotification) {}

	public abstract RecipeSerializer<?> m_7707_(); // getSerializer
}
