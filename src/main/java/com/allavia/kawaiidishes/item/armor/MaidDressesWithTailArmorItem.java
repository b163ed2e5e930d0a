package com.allavia.kawaiidishes.item.armor;

import com.allavia.kawaiidishes.registry.ItemRegister;

import net.minecraft.class_1738;

/**
 * A maid dress with a tail, worn on the chest; its primary layers are the dress's colours and its
 * secondary layers the tail's.
 */
public class MaidDressesWithTailArmorItem extends class_1738 {
    public MaidDressesWithTailArmorItem() {
        // Same slot and settings as MaidDressArmorItem; the tail's colours sit in the secondary
        // fields.
        super(class_1738.class_8051.field_41935, ItemRegister.dyeableSettings());
    }
}
