// Stand-in for Forge's IForgeRegistry (host; not rebuilt).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
	T getValue(ResourceLocation key);
	ResourceLocation getKey(T value);
}
