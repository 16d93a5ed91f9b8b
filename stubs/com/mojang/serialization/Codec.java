// Stand-in for Mojang's Codec (DataFixerUpper; not served).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Decodes Gson trees only; DataFixerUpper's Codec also encodes, over any DynamicOps.
 */
public interface Codec<A> {
	Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonElement::getAsString);
	Codec<Boolean> BOOL = primitive("boolean", JsonPrimitive::isBoolean, JsonElement::getAsBoolean);
	Codec<Integer> INT = primitive("number", JsonPrimitive::isNumber, JsonElement::getAsInt);

	DataResult<A> decode(JsonElement input);

	/**
	 * ops is ignored; the input is always read as JSON.
	 */
	default DataResult<A> parse(JsonOps ops, JsonElement input) {
		return decode(input);
	}

	default MapCodec<A> fieldOf(String name) {
		return o -> o.has(name) ? decode(o.get(name)) : DataResult.error(() -> "No key " + name);
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return o -> o.has(name) && !o.get(name).isJsonNull() ? decode(o.get(name)) : DataResult.success(defaultValue);
	}

	default Codec<List<A>> listOf() {
		return in -> {
			if (in == null || !in.isJsonArray())
				return DataResult.error(() -> "Not a list: " + in);
			DataResult<List<A>> r = DataResult.success(new ArrayList<>());
			for (JsonElement e : in.getAsJsonArray())
				r = r.flatMap(l -> decode(e).map(a -> { l.add(a); return l; }));
			return r;
		};
	}

	/**
	 * from is ignored here and in flatXmap, since this stub never encodes.
	 */
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return in -> decode(in).map(to);
	}

	default <S> Codec<S> flatXmap(Function<? super A, DataResult<? extends S>> to, Function<? super S, DataResult<? extends A>> from) {
		return in -> decode(in).flatMap(a -> to.apply(a).map(s -> s));
	}

	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return in -> {
			if (in == null || !in.isJsonObject())
				return DataResult.error(() -> "Not a map: " + in);
			DataResult<Map<K, V>> r = DataResult.success(new LinkedHashMap<>());
			for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet())
				r = r.flatMap(m -> keyCodec.decode(new JsonPrimitive(e.getKey())).flatMap(k -> valueCodec.decode(e.getValue()).map(v -> { m.put(k, v); return m; })));
			return r;
		};
	}

	private static <T> Codec<T> primitive(String type, Predicate<JsonPrimitive> test, Function<JsonElement, T> get) {
		return in -> in != null && in.isJsonPrimitive() && test.test(in.getAsJsonPrimitive()) ? DataResult.success(get.apply(in)) : DataResult.error(() -> "Not a " + type + ": " + in);
	}
}
