/*
 * Implements a special crafting recipe that recolours one stack carrying the DYEABLE component
 * with one or more class_1769 items. matches checks only which stacks are in the grid. assemble
 * repeats the same scan and passes the dyeable stack and the collected dyes to
 * IFourColorDyeableItem, choosing the overlay or base colouring from the component's isHasOverlay
 * flag. method_8116 and method_8115 cast their input to class_9694 and delegate to these two
 * methods.
 */
package com.allavia.kawaiidishes.recipes.crafting;

import com.google.common.collect.Lists;
import com.allavia.kawaiidishes.item.IFourColorDyeableItem;
import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent;
import com.allavia.kawaiidishes.registry.DataComponentRegister;
import com.allavia.kawaiidishes.registry.RecipeRegister;

import java.util.List;

import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

public class DyeIDyeableRecipe extends class_1852 {
    public DyeIDyeableRecipe(class_7710 pCategory) {
        super(pCategory);
    }

    /**
     * Empty slots are skipped. The first DYEABLE stack is kept and a second one fails, and any
     * other stack must be a class_1769 item or the grid is rejected. Example: one dyeable plus two
     * dyes passes, while a dyeable alone fails because dyes is empty.
     */
    public boolean matches(class_9694 pContainer, class_1937 pLevel) {
        class_1799 idyeable = class_1799.field_8037;
        List<class_1799> dyes = Lists.newArrayList();

        for(int i = 0; i < pContainer.method_59983(); ++i) {
            class_1799 containerItem = pContainer.method_59984(i);
            if (!containerItem.method_7960()) {
                if (containerItem.method_57826(DataComponentRegister.DYEABLE.get())) {
                    if (!idyeable.method_7960()) {
                        return false;
                    }

                    idyeable = containerItem;
                } else {
                    if (!(containerItem.method_7909() instanceof class_1769)) {
                        return false;
                    }

                    dyes.add(containerItem);
                }
            }
        }

        return !idyeable.method_7960() && !dyes.isEmpty();
    }

    public class_1799 assemble(class_9694 pInv, class_7225.class_7874 pRegistries){
        List<class_1769> dyes = Lists.newArrayList();
        class_1799 idyeable = class_1799.field_8037;

        // The scan mirrors matches but returns field_8037 instead of false, so an unmatched grid
        // yields the empty result.
        for(int i = 0; i < pInv.method_59983(); ++i) {
            class_1799 containerItem = pInv.method_59984(i);
            if (!containerItem.method_7960()) {
                class_1792 item = containerItem.method_7909();
                if (containerItem.method_57826(DataComponentRegister.DYEABLE.get())) {
                    if (!idyeable.method_7960()) {
                        return class_1799.field_8037;
                    }

                    idyeable = containerItem.method_7972();
                } else {
                    if (!(item instanceof class_1769)) {
                        return class_1799.field_8037;
                    }

                    // Dyes are kept as items rather than stacks, so stack counts play no part: two
                    // dyes in two slots give two entries.
                    dyes.add((class_1769)item);
                }
            }
        }

        KawaiiDyeableComponent.KawaiiDyeable data = idyeable.method_57824(DataComponentRegister.DYEABLE.get());


        // A null component falls back to field_8037. Otherwise isHasOverlay picks
        // dyePrimaryOverlay or dyePrimaryBase.
        class_1799 stack = data != null ? data.isHasOverlay() ? IFourColorDyeableItem.dyePrimaryOverlay(idyeable, dyes) : IFourColorDyeableItem.dyePrimaryBase(idyeable, dyes) : class_1799.field_8037;
        // Repeats the matches rule as a final guard, so a dyeable with no dyes still gives
        // field_8037 even though stack was computed.
        return !idyeable.method_7960() && !dyes.isEmpty() ? stack : class_1799.field_8037;
    }


    /**
     * Needs room for the dyeable and one dye: a 1x1 area gives 1 and is refused, while 2x1 gives
     * 2.
     */
    @Override
    public boolean method_8113(int pWidth, int pHeight) {
        return pWidth * pHeight >= 2;
    }

    @Override
    public class_1865<?> method_8119() {
        return RecipeRegister.DYE_IDYEABLE.value();
    }

    /**
     * The cast assumes every input is a class_9694; any other class_9695 would throw
     * ClassCastException.
     */
    public class_1799 method_8116(class_9695 pInput, class_7225.class_7874 pRegistries) {
        return assemble((class_9694) pInput, pRegistries);
    }

    public boolean method_8115(class_9695 pInput, class_1937 pLevel) {
        return matches((class_9694) pInput, pLevel);
    }
}
