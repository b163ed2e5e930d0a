/*
 * Sets the overlay flag on one DYEABLE stack crafted with exactly two stacks in the
 * class_3489.field_15544 tag. Unlike MaidDressOverlayRecipe, matches itself rejects an item whose
 * overlay is already on. assemble repeats that check during its scan, then returns a stack derived
 * from the item with the flag set. method_8116 and method_8115 cast their input and delegate.
 */
package com.allavia.kawaiidishes.recipes.crafting;

import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent;
import com.allavia.kawaiidishes.registry.DataComponentRegister;
import com.allavia.kawaiidishes.registry.RecipeRegister;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3489;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

public class OverlayIDyeable extends class_1852 {

    public OverlayIDyeable(class_7710 pCategory) {
        super(pCategory);
    }

    /**
     * Every other non-empty stack must be in the field_15544 tag, and a second DYEABLE stack
     * fails.
     */
    public boolean matches(class_9694 pContainer, class_1937 pLevel) {
        class_1799 idyeable = class_1799.field_8037;
        List<class_1799> wool = new ArrayList<>();
        for(int i = 0; i < pContainer.method_59983(); ++i) {
            class_1799 containerItem = pContainer.method_59984(i);
            if (!containerItem.method_7960()) {

                if (containerItem.method_57826(DataComponentRegister.DYEABLE.get())){
                    if (!idyeable.method_7960()) {
                        return false;
                    }
                    idyeable = containerItem;
                }else{
                    if (!containerItem.method_31573(class_3489.field_15544)) {
                        return false;
                    }
                    wool.add(containerItem);
                }
            }
        }
        // The && short-circuits, so a grid without a dyeable never reaches the isHasOverlay call.
        // Example: an item with its overlay off plus two tagged stacks passes, while three tagged
        // stacks fail.
        return !idyeable.method_7960() && wool.size() == 2 && !idyeable.method_57824(DataComponentRegister.DYEABLE.get()).isHasOverlay();
    }

    public class_1799 assemble(class_9694 pInv, class_7225.class_7874 pHolder) {
        class_1799 idyeable = class_1799.field_8037;
        List<class_1799> wool = new ArrayList<>();
        for(int i = 0; i < pInv.method_59983(); ++i) {
            class_1799 containerItem = pInv.method_59984(i);
            if (!containerItem.method_7960()) {
                // dyeable is read for every non-empty stack but used only in the DYEABLE branch,
                // where it is expected to be non-null.
                KawaiiDyeableComponent.KawaiiDyeable dyeable = containerItem.method_57824(DataComponentRegister.DYEABLE.get());


                if (containerItem.method_57826(DataComponentRegister.DYEABLE.get())) {
                    // An item that already has the overlay gives field_8037, agreeing with
                    // matches.
                    if (dyeable.isHasOverlay()) return class_1799.field_8037;

                    if (!idyeable.method_7960()) {
                        return class_1799.field_8037;
                    }

                    idyeable = containerItem;
                }else {
                    if (!(containerItem.method_31573(class_3489.field_15544))) {
                        return class_1799.field_8037;
                    }
                    wool.add(containerItem);
                }
            }
        }
        // If no dyeable was seen, idyeable stays field_8037 and the final check returns
        // field_8037.
        class_1799 stack = idyeable.method_7972();

        // The updater keeps the current component's other fields and only switches hasOverlay to
        // true; DEFAULT is given for a stack without DYEABLE.
        stack.method_57368(DataComponentRegister.DYEABLE.get(), KawaiiDyeableComponent.DEFAULT, dyeable -> {
            return new KawaiiDyeableComponent.KawaiiDyeableBuilder(dyeable).setHasOverlay(true).build();
        });

        return !idyeable.method_7960() && wool.size() == 2 ? stack : class_1799.field_8037;
    }

    @Override
    public boolean method_8113(int pWidth, int pHeight) {
        // A match needs three stacks, but this check asks only for two slots. For example, a 1x2
        // area passes here yet can never match.
        return pWidth * pHeight >= 2;
    }

    @Override
    public class_1865<?> method_8119() {
        return RecipeRegister.OVERLAY_IDYEABLE.value();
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
