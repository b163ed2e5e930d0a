// Stands in for Minecraft's SpecialRecipeSerializer: builds a special crafting recipe from its category.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Function;

public class class_1866<T extends class_1852> implements class_1865<T> {
    /**
     * Knows only the names in this stub's class_7710, here just misc; Minecraft also has building,
     * redstone and equipment.
     */
    private static final Codec<class_7710> CATEGORY = json -> Arrays.stream(class_7710.values())
            .filter(category -> json.isJsonPrimitive() && category.name().toLowerCase(Locale.ROOT).equals(json.getAsString()))
            .findFirst().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown category: " + json));
    private final Function<class_7710, T> factory;

    public class_1866(Function<class_7710, T> factory) {
        this.factory = factory;
    }

    @Override
    public MapCodec<T> method_53736() {
        return json -> CATEGORY.optionalFieldOf("category", class_7710.MISC).decode(json).map(factory);
    }

    @Override
    public class_9139<class_9129, T> method_56104() {
        return new class_9139<>() {
            public T decode(class_9129 buf) {
                return factory.apply(class_7710.values()[buf.readInt()]);
            }

            public void encode(class_9129 buf, T recipe) {
                buf.method_53002(recipe.method_45441().ordinal());
            }
        };
    }
}
