// Stands in for Mojang's serialization library (MapCodec): decodes the fields of a Gson JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

@FunctionalInterface
public interface MapCodec<A> {
    /**
     * Takes a Gson object, unlike Mojang's ops-based decode.
     */
    DataResult<A> decode(JsonObject json);

    /** Only the decode direction runs; the encode function is kept by the caller's code, not used. */
    default <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return json -> decode(json).flatMap(to);
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
