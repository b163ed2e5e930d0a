package com.allavia.kawaiidishes.item.codecs;

import com.mojang.serialization.Codec;

import net.minecraft.class_1799;
import net.minecraft.class_7923;

/**
 * Codecs for the machines' recipes.
 */
public class CraftableCodecs {
    /** An item id, such as "minecraft:bowl", read as a stack of one of that item. */
    public static final Codec<class_1799> ITEM_STACK_CODEC = json -> class_7923.field_41178.method_39673().parse(json).map(class_1799::new);
}
