// Stand-in for Mojang's DataResult (DataFixerUpper; not served).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Either a value or a lazy error message; unlike DataFixerUpper, no partial result is kept, so
 * getOrThrow ignores allowPartial.
 */
public final class DataResult<A> {
	private final A value;
	private final Supplier<String> err;

	private DataResult(A value, Supplier<String> err) {
		this.value = value;
		this.err = err;
	}

	public static <A> DataResult<A> success(A value) {
		return new DataResult<>(value, null);
	}

	public static <A> DataResult<A> error(Supplier<String> message) {
		return new DataResult<>(null, message);
	}

	public Optional<A> result() {
		return err == null ? Optional.ofNullable(value) : Optional.empty();
	}

	public Optional<String> error() {
		return err == null ? Optional.empty() : Optional.of(err.get());
	}

	public <B> DataResult<B> map(Function<? super A, ? extends B> f) {
		return err == null ? success(f.apply(value)) : error(err);
	}

	public <B> DataResult<B> flatMap(Function<? super A, ? extends DataResult<B>> f) {
		return err == null ? f.apply(value) : error(err);
	}

	public A getOrThrow(boolean allowPartial, Consumer<String> onError) {
		if (err == null)
			return value;
		String m = err.get();
		onError.accept(m);
		throw new IllegalStateException(m);
	}
}
