/*
 * Each tail item keeps the TailType it was registered with, fixed at construction;
 * MaidDressesWithTailUtils uses that type to find the maid dress with the matching tail.
 */
package com.allavia.kawaiidishes.item.armor;

import com.allavia.kawaiidishes.registry.ItemRegister;

import net.minecraft.class_1738;

/**
 * A dyeable tail, worn on the legs.
 */
public class TailArmorItem extends class_1738 {
    private final TailType tailType;

    public TailArmorItem(TailType tailType) {
        super(class_1738.class_8051.field_41936, ItemRegister.dyeableSettings());
        this.tailType = tailType;
    }

    public TailType getTailType() {
        return tailType;
    }

    public enum TailType {
        BUNNY, CAT, FOX
    }
}
