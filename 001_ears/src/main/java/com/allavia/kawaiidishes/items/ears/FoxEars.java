package com.allavia.kawaiidishes.items.ears;

import com.allavia.kawaiidishes.items.Hat;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FoxEars extends Hat {
    /**
     * Empty override, so wearing fox ears applies no per-tick effect to the player.
     */
    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
    }
}
