// Stands in for Mojang's serialization library (RecordCodecBuilder): decodes a record field by field.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    /** The getter handed to forGetter serves encoding, which this replacement does not do. */
    public RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
        MapCodec<O> codec = mapCodec(builder);
        return json -> json.isJsonObject() ? codec.decode(json.getAsJsonObject()) : DataResult.error(() -> "Not a JSON object: " + json);
    }

    private static <O> MapCodec<O> decodeAll(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> function) {
        return json -> {
            DataResult<List<Object>> values = DataResult.success(new ArrayList<>());
            for (RecordCodecBuilder<O, ?> field : fields) {
                values = values.flatMap(list -> field.codec.decode(json).map(value -> {
                    list.add(value);
                    return list;
                }));
            }
            return values.map(list -> function.apply(list.toArray()));
        };
    }

    public static final class Instance<O> {
        /**
         * Only the five- and six-field overloads exist here; the library's group goes from one up
         * to sixteen fields.
         */
        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                                                          RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new P5<>(List.of(a, b, c, d, e));
        }

        public <A, B, C, D, E, F> P6<O, A, B, C, D, E, F> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                                                                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
            return new P6<>(List.of(a, b, c, d, e, f));
        }
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }

    public interface Function6<A, B, C, D, E, F, R> {
        R apply(A a, B b, C c, D d, E e, F f);
    }

    public record P5<O, A, B, C, D, E>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> function) {
            return decodeAll(fields, v -> function.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
        }
    }

    public record P6<O, A, B, C, D, E, F>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, Function6<A, B, C, D, E, F, O> function) {
            return decodeAll(fields, v -> function.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5]));
        }
    }
}
