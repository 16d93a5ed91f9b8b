// Stand-in for Mojang's RecordCodecBuilder (DataFixerUpper; not served).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;
	/**
	 * Kept but never read, since this stub only decodes; DataFixerUpper's builder uses the getter
	 * to encode.
	 */
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
		this.codec = codec;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) {
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	/**
	 * Groups of one to five fields only, where DataFixerUpper offers many more.
	 */
	public static final class Instance<O> {
		public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> a) {
			return new P1<>(a);
		}

		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) {
			return new P2<>(a, b);
		}

		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) {
			return new P3<>(a, b, c);
		}

		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d) {
			return new P4<>(a, b, c, d);
		}

		public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d, RecordCodecBuilder<O, T5> e) {
			return new P5<>(a, b, c, d, e);
		}
	}

	public record P1<O, T1>(RecordCodecBuilder<O, T1> a) {
		public MapCodec<O> apply(Instance<O> i, Function<T1, O> f) {
			return o -> a.codec.decode(o).map(f);
		}
	}

	/**
	 * The Instance argument is ignored, and each later field decodes inside flatMap, so the first
	 * failing field ends decoding; DataFixerUpper reports the errors of all fields together.
	 */
	public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) {
		public MapCodec<O> apply(Instance<O> i, BiFunction<T1, T2, O> f) {
			return o -> a.codec.decode(o).flatMap(x1 -> b.codec.decode(o).map(x2 -> f.apply(x1, x2)));
		}
	}

	public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) {
		public MapCodec<O> apply(Instance<O> i, Function3<T1, T2, T3, O> f) {
			return o -> a.codec.decode(o).flatMap(x1 -> b.codec.decode(o).flatMap(x2 -> c.codec.decode(o).map(x3 -> f.apply(x1, x2, x3))));
		}
	}

	public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d) {
		public MapCodec<O> apply(Instance<O> i, Function4<T1, T2, T3, T4, O> f) {
			return o -> a.codec.decode(o).flatMap(x1 -> b.codec.decode(o).flatMap(x2 -> c.codec.decode(o).flatMap(x3 -> d.codec.decode(o).map(x4 -> f.apply(x1, x2, x3, x4)))));
		}
	}

	public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d, RecordCodecBuilder<O, T5> e) {
		public MapCodec<O> apply(Instance<O> i, Function5<T1, T2, T3, T4, T5, O> f) {
			return o -> a.codec.decode(o).flatMap(x1 -> b.codec.decode(o).flatMap(x2 -> c.codec.decode(o).flatMap(x3 -> d.codec.decode(o).flatMap(x4 -> e.codec.decode(o).map(x5 -> f.apply(x1, x2, x3, x4, x5))))));
		}
	}
}
