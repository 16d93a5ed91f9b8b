// Stand-in for Mojang's MapCodec (DataFixerUpper; not served).
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/**
 * Decodes from a JsonObject only; DataFixerUpper's MapCodec also encodes.
 */
public interface MapCodec<A> {
	DataResult<A> decode(JsonObject input);

	default MapCodec<A> orElse(A value) {
		return o -> {
			DataResult<A> r = decode(o);
			return r.error().isPresent() ? DataResult.success(value) : r;
		};
	}

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}

	default Codec<A> codec() {
		return in -> in != null && in.isJsonObject() ? decode(in.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + in);
	}
}
