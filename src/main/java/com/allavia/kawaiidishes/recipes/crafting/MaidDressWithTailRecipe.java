/*
 * Combines one MaidDressArmorItem with exactly one TailArmorItem into a tailed dress item, chosen
 * by the tail's type from MaidDressesWithTailUtils. The dress's colours become the primary layers
 * and the tail's colours the secondary layers of a new DYEABLE component. matches checks the grid.
 * assemble rescans it, resolves the output item and builds the component. method_8116 and
 * method_8115 cast their input and delegate.
 */
package com.allavia.kawaiidishes.recipes.crafting;

import com.allavia.kawaiidishes.item.armor.MaidDressArmorItem;
import com.allavia.kawaiidishes.item.armor.TailArmorItem;
import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent;
import com.allavia.kawaiidishes.registry.DataComponentRegister;
import com.allavia.kawaiidishes.registry.RecipeRegister;
import com.allavia.kawaiidishes.utils.MaidDressesWithTailUtils;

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

public class MaidDressWithTailRecipe extends class_1852 {

    public MaidDressWithTailRecipe(class_7710 pCategory) {
        super(pCategory);
    }

    /**
     * A second dress, or any stack that is neither a dress nor a tail, rejects the grid. The tail
     * count must be exactly one, so a dress plus two tails fails.
     */
    public boolean matches(class_9694 pContainer, class_1937 pLevel) {
        class_1799 dress = class_1799.field_8037;
        List<class_1799> tail = new ArrayList<>();
        for(int i = 0; i < pContainer.method_59983(); ++i) {
            class_1799 containerItem = pContainer.method_59984(i);
            if (!containerItem.method_7960()) {

                if (containerItem.method_7909() instanceof MaidDressArmorItem){
                    if (!dress.method_7960()) {
                        return false;
                    }
                    dress = containerItem;
                }else{
                    if (!(containerItem.method_7909() instanceof TailArmorItem)) {
                        return false;
                    }
                    tail.add(containerItem);
                }
            }
        }
        return !dress.method_7960() && tail.size() == 1;
    }

    /**
     * Expects a grid that matches accepted, because tail.get(0) is read before the closing count
     * check, so at least one tail must be present.
     */
    public class_1799 assemble(class_9694 pInv, class_7225.class_7874 pHolder) {
        class_1799 dress = class_1799.field_8037;
        List<class_1799> tail = new ArrayList<>();
        for(int i = 0; i < pInv.method_59983(); ++i) {
            class_1799 containerItem = pInv.method_59984(i);
            if (!containerItem.method_7960()) {
                if (containerItem.method_7909() instanceof MaidDressArmorItem) {

                    if (!dress.method_7960()) {
                        return class_1799.field_8037;
                    }

                    dress = containerItem;
                }else {
                    if (!(containerItem.method_7909() instanceof TailArmorItem)) {
                        return class_1799.field_8037;
                    }
                    tail.add(containerItem);
                }
            }
        }

        // Only the first tail sets the output type and the secondary colours.
        TailArmorItem tailData = (TailArmorItem) tail.get(0).method_7909();
        // Unlike the dress, the tail's component has no fallback, so the tail stack must carry
        // DYEABLE.
        KawaiiDyeableComponent.KawaiiDyeable tailComponents = tail.get(0).method_57824(DataComponentRegister.DYEABLE.get());

        KawaiiDyeableComponent.KawaiiDyeable dressComponents = dress.method_57824(DataComponentRegister.DYEABLE.get());
        // A dress with no component counts as DEFAULT, as in MaidDressOverlayRecipe.
        if (dressComponents == null) dressComponents = KawaiiDyeableComponent.DEFAULT;

        // getTailType keys the map, and the entry's value, through method_7854, gives the output
        // stack the component is attached to.
        class_1799 stack = MaidDressesWithTailUtils.getTailedDressItems().get(tailData.getTailType()).get().method_7854();

        KawaiiDyeableComponent.KawaiiDyeableBuilder builder = new KawaiiDyeableComponent.KawaiiDyeableBuilder();

        // The base colour always transfers, but the overlay only with its flag. For example, a
        // dress already passed through MaidDressOverlayRecipe has hasOverlay true, so its overlay
        // colour and flag carry over.
        builder.setBase(dressComponents.getBase());

        if (dressComponents.isHasOverlay()){
            builder.setOverlay(dressComponents.getOverlay());
            builder.setHasOverlay(true);
        }

        // The tail's layers fill the secondary slots, so the result keeps both inputs' colours in
        // one component.
        builder.setSecondaryBase(tailComponents.getBase());

        if (tailComponents.isHasOverlay()){
            builder.setSecondaryOverlay(tailComponents.getOverlay());
            builder.setHasSecondaryOverlay(true);
        }

        stack.method_57379(DataComponentRegister.DYEABLE.get(), builder.build());

        // Repeats the matches rule as a final guard.
        return !dress.method_7960() && tail.size() == 1 ? stack : class_1799.field_8037;
    }

    @Override
    public boolean method_8113(int pWidth, int pHeight) {
        // Two slots hold the dress and the tail; a 2x1 area gives 2 and is accepted.
        return pWidth * pHeight >= 2;
    }

    @Override
    public class_1865<?> method_8119() {
        return RecipeRegister.MAID_DRESS_TAIL.value();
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
