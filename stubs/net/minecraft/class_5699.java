// Stands in for Minecraft's Codecs: the int codecs with a lower bound.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public class class_5699 {
    public static final Codec<Integer> field_33441 = atLeast(0);
    public static final Codec<Integer> field_33442 = atLeast(1);

    private static Codec<Integer> atLeast(int min) {
        return json -> Codec.INT.parse(json).flatMap(value -> value >= min
                ? DataResult.success(value) : DataResult.error(() -> "Value must be at least " + min + ": " + value));
    }
}
