// Stand-in for Forge's ForgeConfigSpec (host; not rebuilt).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

// Values hold their defaults from the start; set(...) changes one as an edit of the file would.
public class ForgeConfigSpec {
	public final List<ConfigValue<?>> values;

	ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final List<String> path = new ArrayList<>();
		private String[] comment = {};

		public Builder comment(String... comment) { this.comment = comment; return this; }
		public Builder push(String name) { path.add(name); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }
		public BooleanValue define(String name, boolean value) { return add(new BooleanValue(), name, value); }
		public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V value) { return add(new EnumValue<>(), name, value); }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }

		private <T, V extends ConfigValue<T>> V add(V value, String name, T def) {
			value.path = new ArrayList<>(path);
			value.path.add(name);
			value.comment = comment;
			value.value = def;
			comment = new String[0];
			values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> {
		List<String> path;
		String[] comment;
		T value;

		public List<String> getPath() { return path; }
		public T get() { return value; }
		/**
		 * Only this field changes and nothing reaches a file, unlike Forge, which stores the value
		 * in the loaded config.
		 */
		public void set(T value) { this.value = value; }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {}
	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {}
}
