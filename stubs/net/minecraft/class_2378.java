// Stands in for Minecraft's Registry: maps identifiers to entries and back.
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public class class_2378<T> {
    private final BiMap<class_2960, T> entries = HashBiMap.create();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public T method_10223(class_2960 id) {
        // Unknown ids give null here, even for items, where Minecraft's defaulted item registry
        // gives air.
        return entries.get(id);
    }

    public class_2960 method_10221(T entry) {
        return entries.inverse().get(entry);
    }

    /** Reads an entry by its identifier. */
    public Codec<T> method_39673() {
        return json -> class_2960.field_25139.parse(json).flatMap(id -> entries.containsKey(id)
                ? DataResult.success(entries.get(id)) : DataResult.error(() -> "Unknown registry key: " + id));
    }
}
