// Stand-in for Minecraft's RecipeSerializer (host; not rebuilt).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import net.minecraft.network.FriendlyByteBuf;

public interface RecipeSerializer<T> {
	Codec<T> m_292673_(); // codec
	T m_8005_(FriendlyByteBuf buffer); // fromNetwork
	void m_6178_(FriendlyByteBuf buffer, T recipe); // toNetwork
}
