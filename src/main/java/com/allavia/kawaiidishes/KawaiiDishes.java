package com.allavia.kawaiidishes;

import com.allavia.kawaiidishes.registry.DataComponentRegister;
import com.allavia.kawaiidishes.registry.ItemRegister;
import com.allavia.kawaiidishes.registry.RecipeRegister;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point. The loader constructs it with the mod bus; components come first because
 * the items carry them as defaults.
 */
@Mod(KawaiiDishes.MOD_ID)
public class KawaiiDishes {
    /**
     * Namespace of the mod's ids; ExampleHost builds machine recipe type ids from it.
     */
    public static final String MOD_ID = "kawaiidishes";

    public KawaiiDishes(IEventBus modEventBus) {
        DataComponentRegister.DATA_COMPONENTS.register(modEventBus);
        ItemRegister.ITEMS.register(modEventBus);
        RecipeRegister.SERIALIZERS.register(modEventBus);
        RecipeRegister.TYPES.register(modEventBus);
    }
}
