// Stand-in for Minecraft's Registry (host; not rebuilt).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

// The host's registry: names to holders; tags are bound as a data pack would bind them.
public class Registry<T> implements IForgeRegistry<T> {
	public final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byName = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();

	/**
	 * Built directly from a key here, while in Minecraft Registry is an interface and Forge's
	 * registry is a separate type.
	 */
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public <V extends T> V register(ResourceLocation name, V value) {
		Holder.Reference<T> holder = new Holder.Reference<>(name, value);
		Holder.Reference<T> old = byName.put(name, holder);
		if (old != null) byValue.remove(old.m_203334_());
		byValue.put(value, holder);
		return value;
	}

	public void bindTag(TagKey<T> tag, List<? extends T> values) {
		byValue.values().forEach(h -> h.tags.remove(tag));
		values.forEach(v -> byValue.get(v).tags.add(tag));
	}

	public Holder.Reference<T> holder(T value) { return byValue.get(value); }
	public T getValue(ResourceLocation name) { Holder.Reference<T> h = byName.get(name); return h == null ? null : h.m_203334_(); }
	public ResourceLocation getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? null : h.name; }

	public Iterable<Holder<T>> m_206058_(TagKey<T> tag) { // getTagOrEmpty
		List<Holder<T>> list = new ArrayList<>();
		for (Holder.Reference<T> h : byValue.values()) if (h.m_203656_(tag)) list.add(h);
		return list;
	}
}
