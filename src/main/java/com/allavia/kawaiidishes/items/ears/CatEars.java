/*
 * Cat ears item: an EarsArmorItem subtype whose armor-tick hook does nothing.
 */
package com.allavia.kawaiidishes.items.ears;

import com.allavia.kawaiidishes.item.armor.EarsArmorItem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class CatEars extends EarsArmorItem {
    /**
     * The empty body adds no behaviour when this hook runs.
     */
    @Override
    public void onArmorTick(class_1799 stack, class_1937 world, class_1657 player) {
    }
}
