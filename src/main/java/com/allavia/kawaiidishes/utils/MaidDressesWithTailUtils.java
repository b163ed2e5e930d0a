/*
 * Maps each tail type to the maid dress with that tail, so a TailArmorItem's getTailType selects
 * its tailed dress.
 */
package com.allavia.kawaiidishes.utils;

import com.allavia.kawaiidishes.item.armor.MaidDressesWithTailArmorItem;
import com.allavia.kawaiidishes.item.armor.TailArmorItem;
import com.allavia.kawaiidishes.registry.ItemRegister;

import java.util.Map;

import net.minecraft.class_1792;
import net.neoforged.neoforge.registries.DeferredHolder;

public class MaidDressesWithTailUtils {
    /** The tailed maid dress made from each tail type. */
    public static Map<TailArmorItem.TailType, DeferredHolder<class_1792, MaidDressesWithTailArmorItem>> getTailedDressItems() {
        // A new immutable map on each call; all three TailType values are present, so get never
        // returns null for a TailType.
        return Map.of(TailArmorItem.TailType.BUNNY, ItemRegister.MAID_DRESS_WITH_BUNNY_TAIL,
                TailArmorItem.TailType.CAT, ItemRegister.MAID_DRESS_WITH_CAT_TAIL,
                TailArmorItem.TailType.FOX, ItemRegister.MAID_DRESS_WITH_FOX_TAIL);
    }
}
