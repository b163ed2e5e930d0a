/*
 * Registers the mod's recipe serializers and recipe types through two deferred registers under the
 * mod id. The five crafting recipes each get a serializer built by passing the recipe's
 * constructor to class_1866, and no type is registered for them here. The blender and the ice
 * cream maker each get a serializer and a type from their INSTANCE singletons. A recipe file's
 * type field names the serializer id, and ExampleHost.craft finds a machine's type by station
 * name.
 */
package com.allavia.kawaiidishes.registry;

import com.allavia.kawaiidishes.KawaiiDishes;
import com.allavia.kawaiidishes.recipes.BlenderRecipe;
import com.allavia.kawaiidishes.recipes.IceCreamMakerRecipe;
import com.allavia.kawaiidishes.recipes.crafting.DyeIDyeableRecipe;
import com.allavia.kawaiidishes.recipes.crafting.HeadBandWithEarsRecipe;
import com.allavia.kawaiidishes.recipes.crafting.MaidDressOverlayRecipe;
import com.allavia.kawaiidishes.recipes.crafting.MaidDressWithTailRecipe;
import com.allavia.kawaiidishes.recipes.crafting.OverlayIDyeable;

import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RecipeRegister {
    public static final DeferredRegister<class_1865<?>> SERIALIZERS = DeferredRegister.create(class_7923.field_41189, KawaiiDishes.MOD_ID);
    public static final DeferredRegister<class_3956<?>> TYPES = DeferredRegister.create(class_7923.field_41188, KawaiiDishes.MOD_ID);

    /**
     * A recipe file picks one of these by the mod id joined to the id, for example
     * kawaiidishes:dye_idyeable.
     */
    public static final DeferredHolder<class_1865<?>, class_1866<DyeIDyeableRecipe>> DYE_IDYEABLE = SERIALIZERS.register("dye_idyeable", () -> new class_1866<>(DyeIDyeableRecipe::new));
    public static final DeferredHolder<class_1865<?>, class_1866<OverlayIDyeable>> OVERLAY_IDYEABLE = SERIALIZERS.register("overlay_idyeable", () -> new class_1866<>(OverlayIDyeable::new));
    public static final DeferredHolder<class_1865<?>, class_1866<MaidDressOverlayRecipe>> MAID_DRESS_APRON = SERIALIZERS.register("maid_dress_apron", () -> new class_1866<>(MaidDressOverlayRecipe::new));
    public static final DeferredHolder<class_1865<?>, class_1866<MaidDressWithTailRecipe>> MAID_DRESS_TAIL = SERIALIZERS.register("maid_dress_tail", () -> new class_1866<>(MaidDressWithTailRecipe::new));
    public static final DeferredHolder<class_1865<?>, class_1866<HeadBandWithEarsRecipe>> HEAD_BAND_EARS = SERIALIZERS.register("head_band_ears", () -> new class_1866<>(HeadBandWithEarsRecipe::new));

    // The machines' serializers and types are named by the same ids as their Serializer.ID.
    public static final DeferredHolder<class_1865<?>, BlenderRecipe.Serializer> BLENDING_SERIALIZER = SERIALIZERS.register(BlenderRecipe.Type.ID, () -> BlenderRecipe.Serializer.INSTANCE);
    public static final DeferredHolder<class_1865<?>, IceCreamMakerRecipe.Serializer> ICE_CREAM_MAKING_SERIALIZER = SERIALIZERS.register(IceCreamMakerRecipe.Type.ID, () -> IceCreamMakerRecipe.Serializer.INSTANCE);
    /**
     * ExampleHost.craft looks a type up as the mod id plus the station name, so these ids must be
     * blending and ice_cream_making for stations of those names to find any recipe.
     */
    public static final DeferredHolder<class_3956<?>, BlenderRecipe.Type> BLENDING_TYPE = TYPES.register(BlenderRecipe.Type.ID, () -> BlenderRecipe.Type.INSTANCE);
    public static final DeferredHolder<class_3956<?>, IceCreamMakerRecipe.Type> ICE_CREAM_MAKING_TYPE = TYPES.register(IceCreamMakerRecipe.Type.ID, () -> IceCreamMakerRecipe.Type.INSTANCE);
}
