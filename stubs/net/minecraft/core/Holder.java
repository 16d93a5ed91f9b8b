// Stand-in for Minecraft's Holder (host; not rebuilt).
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T m_203334_(); // value
	boolean m_203656_(TagKey<T> tag); // is
	Stream<TagKey<T>> m_203616_(); // tags

	/**
	 * Returns an unnamed Reference, where Minecraft returns a separate Direct holder kind.
	 */
	static <T> Holder<T> m_205709_(T value) { return new Reference<>(null, value); } // direct

	class Reference<T> implements Holder<T> {
		public final ResourceLocation name;
		private final T value;
		final Set<TagKey<T>> tags = new HashSet<>();

		Reference(ResourceLocation name, T value) { this.name = name; this.value = value; }
		public T m_203334_() { return value; }
		public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
		public Stream<TagKey<T>> m_203616_() { return tags.stream(); }
	}
}
