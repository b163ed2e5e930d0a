/*
 * Registers the mod's items under the mod id through a deferred register, so each supplier runs
 * only when the register fires on the mod bus. The armour classes shown here and the eared head
 * bands take dyeableSettings, which calls DYEABLE.get(), so the dyeable component must be
 * registered before these suppliers run. The apron is a plain item. Combined items are found from
 * their parts by class or TailType through HeadBandsWithEarsUtils and MaidDressesWithTailUtils.
 */
package com.allavia.kawaiidishes.registry;

import com.allavia.kawaiidishes.KawaiiDishes;
import com.allavia.kawaiidishes.item.armor.HeadBandArmorItem;
import com.allavia.kawaiidishes.item.armor.MaidDressArmorItem;
import com.allavia.kawaiidishes.item.armor.MaidDressesWithTailArmorItem;
import com.allavia.kawaiidishes.item.armor.TailArmorItem;
import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent;
import com.allavia.kawaiidishes.items.ears.BunnyEars;
import com.allavia.kawaiidishes.items.ears.CatEars;
import com.allavia.kawaiidishes.items.ears.FoxEars;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_7923;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemRegister {
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(class_7923.field_41178, KawaiiDishes.MOD_ID);

    /**
     * The apron is built without dyeableSettings, so its stacks carry no dyeable default.
     */
    public static final DeferredHolder<class_1792, class_1792> APRON = ITEMS.register("apron", () -> new class_1792(new class_1792.class_1793()));
    public static final DeferredHolder<class_1792, MaidDressArmorItem> MAID_DRESS = ITEMS.register("maid_dress", MaidDressArmorItem::new);
    public static final DeferredHolder<class_1792, HeadBandArmorItem> HEAD_BAND = ITEMS.register("head_band", HeadBandArmorItem::new);

    /**
     * Each ears item has its own class, and HeadBandsWithEarsUtils uses that class as the key for
     * the matching eared head band.
     */
    public static final DeferredHolder<class_1792, BunnyEars> BUNNY_EARS = ITEMS.register("bunny_ears", BunnyEars::new);
    public static final DeferredHolder<class_1792, CatEars> CAT_EARS = ITEMS.register("cat_ears", CatEars::new);
    public static final DeferredHolder<class_1792, FoxEars> FOX_EARS = ITEMS.register("fox_ears", FoxEars::new);

    /**
     * The three tails share one class and differ only by their TailType, which
     * MaidDressesWithTailUtils maps to the tailed dress.
     */
    public static final DeferredHolder<class_1792, TailArmorItem> BUNNY_TAIL = ITEMS.register("bunny_tail", () -> new TailArmorItem(TailArmorItem.TailType.BUNNY));
    public static final DeferredHolder<class_1792, TailArmorItem> CAT_TAIL = ITEMS.register("cat_tail", () -> new TailArmorItem(TailArmorItem.TailType.CAT));
    public static final DeferredHolder<class_1792, TailArmorItem> FOX_TAIL = ITEMS.register("fox_tail", () -> new TailArmorItem(TailArmorItem.TailType.FOX));

    /**
     * The eared head bands share one plain class and are told apart only by registry id and
     * holder, not by type.
     */
    public static final DeferredHolder<class_1792, class_1738> HEAD_BAND_WITH_BUNNY_EARS = ITEMS.register("head_band_with_bunny_ears", ItemRegister::earedHeadBand);
    public static final DeferredHolder<class_1792, class_1738> HEAD_BAND_WITH_CAT_EARS = ITEMS.register("head_band_with_cat_ears", ItemRegister::earedHeadBand);
    public static final DeferredHolder<class_1792, class_1738> HEAD_BAND_WITH_FOX_EARS = ITEMS.register("head_band_with_fox_ears", ItemRegister::earedHeadBand);

    public static final DeferredHolder<class_1792, MaidDressesWithTailArmorItem> MAID_DRESS_WITH_BUNNY_TAIL = ITEMS.register("maid_dress_with_bunny_tail", MaidDressesWithTailArmorItem::new);
    public static final DeferredHolder<class_1792, MaidDressesWithTailArmorItem> MAID_DRESS_WITH_CAT_TAIL = ITEMS.register("maid_dress_with_cat_tail", MaidDressesWithTailArmorItem::new);
    public static final DeferredHolder<class_1792, MaidDressesWithTailArmorItem> MAID_DRESS_WITH_FOX_TAIL = ITEMS.register("maid_dress_with_fox_tail", MaidDressesWithTailArmorItem::new);

    /** Item settings whose stacks start with white dyeable layers and no overlays. */
    public static class_1792.class_1793 dyeableSettings() {
        // Builds new settings on every call; it may only be called once DYEABLE is registered,
        // because it resolves the component through get.
        return new class_1792.class_1793().method_57349(DataComponentRegister.DYEABLE.get(), KawaiiDyeableComponent.DEFAULT);
    }

    /**
     * Supplier for the three eared head bands; each call makes a new item, so every registration
     * gets its own instance.
     */
    private static class_1738 earedHeadBand() {
        return new class_1738(class_1738.class_8051.field_41934, dyeableSettings());
    }
}
