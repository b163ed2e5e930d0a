package com.allavia.kawaiidishes.item.armor;

import com.allavia.kawaiidishes.registry.ItemRegister;

import net.minecraft.class_1738;

/**
 * A dyeable head band, worn on the head.
 */
public class HeadBandArmorItem extends class_1738 {
    public HeadBandArmorItem() {
        // Uses ItemRegister.dyeableSettings, like every armour item here.
        super(class_1738.class_8051.field_41934, ItemRegister.dyeableSettings());
    }
}
