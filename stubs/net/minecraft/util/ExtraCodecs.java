// Stand-in for Minecraft's ExtraCodecs (host; not rebuilt).
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public class ExtraCodecs {
	public static <T> MapCodec<T> m_295827_(Codec<T> codec, String name, T defaultValue) { return codec.optionalFieldOf(name, defaultValue); } // strictOptionalField
}
