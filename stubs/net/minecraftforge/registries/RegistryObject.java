// Stand-in for Forge's RegistryObject (host; not rebuilt).
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Here the value is never looked up by id as Forge does; it is only set by this package's code or
 * by of.
 */
public class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	T value;

	RegistryObject(ResourceLocation id, T value) { this.id = id; this.value = value; }
	public static <T> RegistryObject<T> of(ResourceLocation id, T value) { return new RegistryObject<>(id, value); }
	public ResourceLocation getId() { return id; }
	public T get() {
		if (value == null) throw new NullPointerException("Registry Object not present: " + id);
		return value;
	}
}
