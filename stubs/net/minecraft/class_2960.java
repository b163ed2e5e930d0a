// Stands in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public record class_2960(String namespace, String path) {
    public static final Codec<class_2960> field_25139 = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
            ? DataResult.success(method_60654(json.getAsString())) : DataResult.error(() -> "Not an identifier: " + json);

    public static class_2960 method_60655(String namespace, String path) {
        // No character check is made; Minecraft's Identifier rejects invalid namespace or path
        // characters.
        return new class_2960(namespace, path);
    }

    /** Reads "namespace:path"; without a namespace it is minecraft's. */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
