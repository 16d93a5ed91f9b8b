// Stand-in for Minecraft's CraftingBookCategory (host; not rebuilt).
package net.minecraft.world.item.crafting;

import java.util.Locale;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public enum CraftingBookCategory {
	BUILDING, REDSTONE, EQUIPMENT, MISC;

	public static final Codec<CraftingBookCategory> f_244644_ = Codec.STRING.flatXmap(name -> { // CODEC
		for (CraftingBookCategory c : values()) if (c.name().toLowerCase(Locale.ROOT).equals(name)) return DataResult.success(c);
		return DataResult.error(() -> "Unknown category: " + name);
	}, c -> DataResult.success(c.name().toLowerCase(Locale.ROOT)));
}
