package com.allavia.kawaiidishes.item.armor;

import com.allavia.kawaiidishes.registry.ItemRegister;

import net.minecraft.class_1738;

/**
 * Dyeable ears worn on the head. Each kind of ears is its own subclass, and that class is its
 * ears type.
 */
public class EarsArmorItem extends class_1738 {
    public EarsArmorItem() {
        super(class_1738.class_8051.field_41934, ItemRegister.dyeableSettings());
    }

    /**
     * getClass gives the runtime subclass, so CatEars and FoxEars report different types without
     * any stored field.
     */
    public Class<? extends EarsArmorItem> getEarsType() {
        return getClass();
    }
}
