package com.allavia.kawaiidishes.items.ears;

import com.allavia.kawaiidishes.items.Hat;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Has no state or behaviour of its own beyond the Hat base class; the class itself gives the ears
 * a distinct type.
 */
public class BunnyEars extends Hat {
    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
    }
}
