package com.allavia.kawaiidishes.item.armor;

import com.allavia.kawaiidishes.registry.ItemRegister;

import net.minecraft.class_1738;

/**
 * A dyeable maid dress, worn on the chest.
 */
public class MaidDressArmorItem extends class_1738 {
    public MaidDressArmorItem() {
        // Uses ItemRegister.dyeableSettings, like every armour item here.
        super(class_1738.class_8051.field_41935, ItemRegister.dyeableSettings());
    }
}
