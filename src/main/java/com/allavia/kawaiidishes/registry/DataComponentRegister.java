/*
 * Registers the mod's only data component, dyeable, under the mod id, with
 * KawaiiDyeableComponent.CODEC for reading and writing it. The entry exists only after
 * DATA_COMPONENTS is registered with the mod bus, and the items use it as their default.
 */
package com.allavia.kawaiidishes.registry;

import com.allavia.kawaiidishes.KawaiiDishes;
import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent;

import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DataComponentRegister {
    public static final DeferredRegister<class_9331<?>> DATA_COMPONENTS = DeferredRegister.create(class_7923.field_49658, KawaiiDishes.MOD_ID);

    public static final DeferredHolder<class_9331<?>, class_9331<KawaiiDyeableComponent.KawaiiDyeable>> DYEABLE = DATA_COMPONENTS.register("dyeable",
            () -> class_9331.<KawaiiDyeableComponent.KawaiiDyeable>method_57873().method_57881(KawaiiDyeableComponent.CODEC).method_57880());
}
