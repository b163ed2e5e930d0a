/*
 * Maps each ears class to the eared head band it combines into, keyed by class so an ears item's
 * getEarsType picks its head band.
 */
package com.allavia.kawaiidishes.utils;

import com.allavia.kawaiidishes.item.armor.EarsArmorItem;
import com.allavia.kawaiidishes.items.ears.BunnyEars;
import com.allavia.kawaiidishes.items.ears.CatEars;
import com.allavia.kawaiidishes.items.ears.FoxEars;
import com.allavia.kawaiidishes.registry.ItemRegister;

import java.util.Map;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.neoforged.neoforge.registries.DeferredHolder;

public class HeadBandsWithEarsUtils {
    /** The eared head band made from each ears type. */
    public static Map<Class<? extends EarsArmorItem>, DeferredHolder<class_1792, class_1738>> getEaredHeadBandsItems() {
        // Map.of builds a new immutable map on each call; for an ears class not listed here, get
        // returns null.
        return Map.of(BunnyEars.class, ItemRegister.HEAD_BAND_WITH_BUNNY_EARS,
                CatEars.class, ItemRegister.HEAD_BAND_WITH_CAT_EARS,
                FoxEars.class, ItemRegister.HEAD_BAND_WITH_FOX_EARS);
    }
}
