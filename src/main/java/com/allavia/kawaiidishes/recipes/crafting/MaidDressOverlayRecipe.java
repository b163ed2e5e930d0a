/*
 * Turns on the overlay flag of one MaidDressArmorItem when it is crafted with exactly one APRON
 * item. matches checks only which stacks are present. assemble also refuses a dress whose
 * component already has the overlay flag, then returns a stack derived from the dress with that
 * flag set. method_8116 and method_8115 cast their input and delegate.
 */
package com.allavia.kawaiidishes.recipes.crafting;

import com.allavia.kawaiidishes.item.armor.MaidDressArmorItem;
import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent;
import com.allavia.kawaiidishes.registry.DataComponentRegister;
import com.allavia.kawaiidishes.registry.ItemRegister;
import com.allavia.kawaiidishes.registry.RecipeRegister;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

public class MaidDressOverlayRecipe extends class_1852 {

    public MaidDressOverlayRecipe(class_7710 pCategory) {
        super(pCategory);
    }

    /**
     * The apron is found by equals against the registered APRON item, not by class. Any other
     * non-dress stack fails, a second dress fails, and two aprons fail the size check.
     */
    public boolean matches(class_9694 pContainer, class_1937 pLevel) {
        class_1799 dress = class_1799.field_8037;
        List<class_1799> apron = new ArrayList<>();
        for(int i = 0; i < pContainer.method_59983(); ++i) {
            class_1799 containerItem = pContainer.method_59984(i);
            if (!containerItem.method_7960()) {

                if (containerItem.method_7909() instanceof MaidDressArmorItem){
                    if (!dress.method_7960()) {
                        return false;
                    }
                    dress = containerItem;
                }else{
                    if (!(containerItem.method_7909().equals(ItemRegister.APRON.get()))) {
                        return false;
                    }
                    apron.add(containerItem);
                }
            }
        }
        return !dress.method_7960() && apron.size() == 1;
    }

    public class_1799 assemble(class_9694 pInv, class_7225.class_7874 pHolder) {
        class_1799 dress = class_1799.field_8037;
        List<class_1799> apron = new ArrayList<>();
        for(int i = 0; i < pInv.method_59983(); ++i) {
            class_1799 containerItem = pInv.method_59984(i);
            if (!containerItem.method_7960()) {
                if (containerItem.method_7909() instanceof MaidDressArmorItem) {
                    // A dress whose overlay is already on yields field_8037 even though matches
                    // accepted it, so the grid shows no output. A dress without the component
                    // passes, because dyeable is then null.
                    KawaiiDyeableComponent.KawaiiDyeable dyeable = containerItem.method_57824(DataComponentRegister.DYEABLE.get());
                    if (dyeable != null && dyeable.isHasOverlay()) return class_1799.field_8037;

                    if (!dress.method_7960()) {
                        return class_1799.field_8037;
                    }

                    dress = containerItem;
                }else {
                    if (!(containerItem.method_7909().equals(ItemRegister.APRON.get()))) {
                        return class_1799.field_8037;
                    }
                    apron.add(containerItem);
                }
            }
        }
        // If no dress was found, dress stays field_8037, and the final check returns field_8037 in
        // that case.
        class_1799 stack = dress.method_7972();

        // DEFAULT is supplied for a dress without DYEABLE. The updater rebuilds the component
        // seeded from the current value with only hasOverlay set to true.
        stack.method_57368(DataComponentRegister.DYEABLE.get(), KawaiiDyeableComponent.DEFAULT, dyeable -> {
            return new KawaiiDyeableComponent.KawaiiDyeableBuilder(dyeable).setHasOverlay(true).build();
        });

        // Repeats the matches count rule, so a dress with no apron still gives field_8037.
        return !dress.method_7960() && apron.size() == 1 ? stack : class_1799.field_8037;
    }

    @Override
    public boolean method_8113(int pWidth, int pHeight) {
        // One dress and one apron need two slots; a 1x1 area gives 1 and is refused.
        return pWidth * pHeight >= 2;
    }

    @Override
    public class_1865<?> method_8119() {
        return RecipeRegister.MAID_DRESS_APRON.value();
    }

    public class_1799 method_8116(class_9695 pInput, class_7225.class_7874 pHolder) {
        // The cast assumes the input is a class_9694; any other class_9695 would throw
        // ClassCastException.
        return assemble((class_9694) pInput, pHolder);
    }

    public boolean method_8115(class_9695 pInput, class_1937 pLevel) {
        return matches((class_9694) pInput, pLevel);
    }
}
