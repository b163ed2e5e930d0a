// Stands in for Minecraft's Item, with the loader's per-tick hook for worn armour.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        this.components = settings.components;
    }

    /** A stack of one, with the item's default components. */
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public void onArmorTick(class_1799 stack, class_1937 level, class_1657 player) {
    }

    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new HashMap<>();

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
