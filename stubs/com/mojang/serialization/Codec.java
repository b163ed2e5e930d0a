// Stands in for Mojang's serialization library (Codec): decodes Gson JSON only.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

@FunctionalInterface
public interface Codec<A> {
    Codec<Integer> INT = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
            ? DataResult.success(json.getAsInt()) : DataResult.error(() -> "Not a number: " + json);
    Codec<Boolean> BOOL = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
            ? DataResult.success(json.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + json);

    /**
     * Decode only; the library's Codec parses through a DynamicOps and can also encode.
     */
    DataResult<A> parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return json -> json.has(name) ? parse(json.get(name)) : DataResult.error(() -> "No key " + name + " in " + json);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return json -> json.has(name) ? parse(json.get(name)) : DataResult.success(defaultValue);
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) {
                return DataResult.error(() -> "Not a list: " + json);
            }
            DataResult<List<A>> list = DataResult.success(new ArrayList<>());
            for (JsonElement element : json.getAsJsonArray()) {
                list = list.flatMap(values -> parse(element).map(value -> {
                    values.add(value);
                    return values;
                }));
            }
            return list;
        };
    }
}
