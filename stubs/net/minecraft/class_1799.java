// Stands in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class class_1799 {
    private static final class_1792 AIR = new class_1792(new class_1792.class_1793());
    public static final class_1799 field_8037 = new class_1799(AIR, 0);
    /** Reads {"id": "ns:path", "count": n}; the count defaults to 1. */
    public static final Codec<class_1799> field_49266 = json -> json.isJsonObject()
            ? class_7923.field_41178.method_39673().fieldOf("id").decode(json.getAsJsonObject()).flatMap(item ->
                    Codec.INT.optionalFieldOf("count", 1).decode(json.getAsJsonObject()).map(count -> new class_1799(item, count)))
            : DataResult.error(() -> "Not an item stack: " + json);
    /** Writes the count, then the item's id when the stack is not empty; an empty stack reads back as field_8037. */
    public static final class_9139<class_9129, class_1799> field_49268 = new class_9139<>() {
        public class_1799 decode(class_9129 buf) {
            int count = buf.readInt();
            return count <= 0 ? field_8037 : new class_1799(class_7923.field_41178.method_10223(buf.method_10810()), count);
        }

        // Sends no data components, so a decoded stack has only its item's defaults; Minecraft's
        // packet codec also sends the stack's component changes.
        public void encode(class_9129 buf, class_1799 stack) {
            buf.method_53002(stack.method_7960() ? 0 : stack.count);
            if (!stack.method_7960()) {
                buf.method_10812(class_7923.field_41178.method_10221(stack.item));
            }
        }
    };
    public static final class_9139<class_9129, class_1799> field_48349 = field_49268;

    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this(item, count, item.components);
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_57368(class_9331<T> type, T fallback, UnaryOperator<T> function) {
        T value = function.apply(method_57826(type) ? method_57824(type) : fallback);
        method_57379(type, value);
        return value;
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public void method_57381(class_9331<?> type) {
        components.remove(type);
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    public Map<class_9331<?>, Object> method_57353() {
        return Collections.unmodifiableMap(components);
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.members.contains(item);
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == AIR || count <= 0;
    }

    /**
     * An empty stack is copied as a new stack, whereas Minecraft's copy returns the shared empty
     * stack.
     */
    public class_1799 method_7972() {
        return new class_1799(item, count, components);
    }
}
