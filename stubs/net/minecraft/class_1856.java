// Stands in for Minecraft's Ingredient: the stacks that one ingredient accepts, in order.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;
import java.util.function.Predicate;

public class class_1856 implements Predicate<class_1799> {
    public static final class_1856 field_9017 = new class_1856(new class_1799[0]);
    private static final Codec<class_1799> ENTRY = json -> json.isJsonObject()
            ? class_7923.field_41178.method_39673().fieldOf("item").decode(json.getAsJsonObject()).map(class_1799::new)
            : DataResult.error(() -> "Not an ingredient: " + json);
    /** Reads one {"item": id}, or an array of them as one ingredient. */
    public static final Codec<class_1856> field_46096 = json -> (json.isJsonArray() ? ENTRY.listOf().parse(json) : ENTRY.parse(json).map(List::of))
            .map(stacks -> new class_1856(stacks.toArray(class_1799[]::new)));
    public static final class_9139<class_9129, class_1856> field_48355 = new class_9139<>() {
        public class_1856 decode(class_9129 buf) {
            class_1799[] stacks = new class_1799[buf.readInt()];
            for (int i = 0; i < stacks.length; i++) {
                stacks[i] = class_1799.field_48349.decode(buf);
            }
            return new class_1856(stacks);
        }

        public void encode(class_9129 buf, class_1856 ingredient) {
            buf.method_53002(ingredient.stacks.length);
            for (class_1799 stack : ingredient.stacks) {
                class_1799.field_48349.encode(buf, stack);
            }
        }
    };

    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    public class_1799[] method_8105() {
        return stacks;
    }

    /** True when the stack holds the item of one of the accepted stacks. */
    public boolean test(class_1799 stack) {
        // With no accepted stacks this gives false even for an empty stack, while Minecraft's
        // empty Ingredient matches an empty stack.
        for (class_1799 accepted : stacks) {
            if (stack.method_31574(accepted.method_7909())) {
                return true;
            }
        }
        return false;
    }
}
