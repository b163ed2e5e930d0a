package com.allavia.kawaiidishes.items.ears;

import com.allavia.kawaiidishes.item.armor.EarsArmorItem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Has no state or behaviour of its own beyond the EarsArmorItem base class; the class itself gives the ears
 * a distinct type.
 */
public class BunnyEars extends EarsArmorItem {
    @Override
    public void onArmorTick(class_1799 stack, class_1937 world, class_1657 player) {
    }
}
