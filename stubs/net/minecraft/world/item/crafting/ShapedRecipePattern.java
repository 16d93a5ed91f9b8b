// Stand-in for Minecraft's ShapedRecipePattern (host; not rebuilt).
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// The key maps each symbol to one item ({"item": id}).
public record ShapedRecipePattern(Map<String, Item> key, List<String> pattern) {
	/**
	 * Decodes without Minecraft's checks, which reject keys that are not one character or are a
	 * space, rows of unequal width, and symbols left undefined or unused.
	 */
	public static final MapCodec<ShapedRecipePattern> f_302908_ = RecordCodecBuilder.mapCodec(i -> i.group( // MAP_CODEC
		Codec.unboundedMap(Codec.STRING, ItemStack.ITEM.fieldOf("item").codec()).fieldOf("key").forGetter(ShapedRecipePattern::key),
		Codec.STRING.listOf().fieldOf("pattern").forGetter(ShapedRecipePattern::pattern)).apply(i, ShapedRecipePattern::new));

	public static ShapedRecipePattern m_306640_(FriendlyByteBuf buf) { // fromNetwork
		Map<String, Item> key = new java.util.LinkedHashMap<>();
		for (int n = buf.readInt(); n > 0; n--) key.put(buf.m_130277_(), BuiltInRegistries.f_257033_.getValue(buf.m_130281_()));
		List<String> pattern = new java.util.ArrayList<>();
		for (int n = buf.readInt(); n > 0; n--) pattern.add(buf.m_130277_());
		return new ShapedRecipePattern(key, pattern);
	}

	public void m_307574_(FriendlyByteBuf buf) { // toNetwork
		buf.writeInt(key.size());
		key.forEach((k, v) -> buf.m_130070_(k).m_130085_(BuiltInRegistries.f_257033_.getKey(v)));
		buf.writeInt(pattern.size());
		pattern.forEach(buf::m_130070_);
	}
}
