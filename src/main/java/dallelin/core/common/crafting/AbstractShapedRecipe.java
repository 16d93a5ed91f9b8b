/*
 * Base for shaped crafting recipes whose subclasses name their own serializer. The constructor
 * passes all five values to ShapedRecipe and also keeps them in protected fields, which the nested
 * Serializer reads when encoding. Serializer builds recipes along two paths: a record codec, and a
 * FriendlyByteBuf read for network transfer. Both paths end in createInstance, which each subclass
 * implements to build its concrete recipe type.
 */
package dallelin.core.common.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

public abstract class AbstractShapedRecipe extends ShapedRecipe
{
	protected final ShapedRecipePattern pattern;
	protected final ItemStack result;
	protected final String group;
	protected final CraftingBookCategory category;
	protected final boolean showNotification;

	public AbstractShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result, boolean showNotification)
	{
		super(group, category, pattern, result, showNotification);
		this.group = group;
		this.category = category;
		this.pattern = pattern;
		this.result = result;
		this.showNotification = showNotification;
	}

	/**
	 * Declared abstract again, so every concrete subclass must return its own serializer.
	 */
	abstract public RecipeSerializer<?> m_7707_();

	abstract public static class Serializer<T extends AbstractShapedRecipe> implements RecipeSerializer<T>
	{
		/**
		 * Built on the first m_292673_ call and reused afterwards.
		 */
		private Codec<T> codec;

		protected abstract T createInstance(String pGroup, CraftingBookCategory pCategory, ShapedRecipePattern pPattern, ItemStack pResult, boolean pShowNotification);

		@Override
		public Codec<T> m_292673_()
		{
			if (codec == null)
			{
				// Category falls back to MISC when absent. Group and show_notification go through
				// ExtraCodecs.m_295827_ with "" and true as its third argument. The resulting
				// codec calls this serializer's createInstance.
				codec = RecordCodecBuilder.create(instance -> instance.group(
						ExtraCodecs.m_295827_(Codec.STRING, "group", "").forGetter(recipe -> recipe.group),
						CraftingBookCategory.f_244644_.fieldOf("category").orElse(CraftingBookCategory.MISC).forGetter(recipe -> recipe.category),
						ShapedRecipePattern.f_302908_.forGetter(recipe -> recipe.pattern),
						ItemStack.f_302323_.fieldOf("result").forGetter(recipe -> recipe.result),
						ExtraCodecs.m_295827_(Codec.BOOL, "show_notification", true).forGetter(recipe -> recipe.showNotification))
						.apply(instance, (group, category, pattern, result, showNotification) -> this.createInstance(group, category, pattern, result, showNotification)));
			}

			return codec;
		}

		@Override
		public T m_8005_(FriendlyByteBuf pBuffer)
		{
			// Fields are read in exactly the order m_6178_ writes them: group, category, pattern,
			// result, then the flag. Any change must be made to both methods together.
			String group = pBuffer.m_130277_();
			CraftingBookCategory category = pBuffer.m_130066_(CraftingBookCategory.class);
			ShapedRecipePattern pattern = ShapedRecipePattern.m_306640_(pBuffer);
			ItemStack result = pBuffer.m_130267_();
			boolean showNotification = pBuffer.readBoolean();
			return this.createInstance(group, category, pattern, result, showNotification);
		}

		@Override
		public void m_6178_(FriendlyByteBuf pBuffer, T pRecipe)
		{
			// The write order must mirror the read order in m_8005_.
			pBuffer.m_130070_(pRecipe.group);
			pBuffer.m_130068_(pRecipe.category);
			pRecipe.pattern.m_307574_(pBuffer);
			pBuffer.m_130055_(pRecipe.result);
			pBuffer.writeBoolean(pRecipe.showNotification);
		}
	}
}
