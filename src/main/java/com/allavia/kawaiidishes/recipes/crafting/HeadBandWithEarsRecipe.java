/*
 * Combines one HeadBandArmorItem and exactly one EarsArmorItem into an eared headband item. The
 * new DYEABLE component carries the headband's colours as its primary layers and the ears' colours
 * as its secondary layers. matches validates the grid. assemble rescans it, looks up the result
 * item by the ears' type in HeadBandsWithEarsUtils, and builds a fresh component from both inputs.
 * method_8116 and method_8115 cast their input and delegate to assemble and matches.
 */
package com.allavia.kawaiidishes.recipes.crafting;

import com.allavia.kawaiidishes.item.armor.EarsArmorItem;
import com.allavia.kawaiidishes.item.armor.HeadBandArmorItem;
import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent;
import com.allavia.kawaiidishes.registry.DataComponentRegister;
import com.allavia.kawaiidishes.registry.RecipeRegister;
import com.allavia.kawaiidishes.utils.HeadBandsWithEarsUtils;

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

public class HeadBandWithEarsRecipe extends class_1852 {

    public HeadBandWithEarsRecipe(class_7710 pCategory) {
        super(pCategory);
    }

    /**
     * A second headband, or any stack that is neither a headband nor ears, rejects the grid. Ears
     * are collected so the final check can require exactly one: a headband plus two ears fails.
     */
    public boolean matches(class_9694 pContainer, class_1937 pLevel) {
        class_1799 headBand = class_1799.field_8037;
        List<class_1799> ears = new ArrayList<>();
        for(int i = 0; i < pContainer.method_59983(); ++i) {
            class_1799 containerItem = pContainer.method_59984(i);
            if (!containerItem.method_7960()) {

                if (containerItem.method_7909() instanceof HeadBandArmorItem){
                    if (!headBand.method_7960()) {
                        return false;
                    }
                    headBand = containerItem;
                }else{
                    if (!(containerItem.method_7909() instanceof EarsArmorItem)) {
                        return false;
                    }
                    ears.add(containerItem);
                }
            }
        }
        return !headBand.method_7960() && ears.size() == 1;
    }

    /**
     * Expects a grid that matches accepted, with at least one ears stack, because ears.get(0) is
     * read before the closing count check.
     */
    public class_1799 assemble(class_9694 pInv, class_7225.class_7874 pHolder) {
        class_1799 headBand = class_1799.field_8037;
        List<class_1799> ears = new ArrayList<>();
        for(int i = 0; i < pInv.method_59983(); ++i) {
            class_1799 containerItem = pInv.method_59984(i);
            if (!containerItem.method_7960()) {
                if (containerItem.method_7909() instanceof HeadBandArmorItem) {
                    if (!headBand.method_7960()) {
                        return class_1799.field_8037;
                    }

                    headBand = containerItem;
                }else {
                    if (!(containerItem.method_7909() instanceof EarsArmorItem)) {
                        return class_1799.field_8037;
                    }
                    ears.add(containerItem);
                }
            }
        }

        // Only the first ears stack supplies the type and colours, and its getEarsType value keys
        // the map of eared headband items.
        EarsArmorItem earsData = (EarsArmorItem) ears.get(0).method_7909();
        KawaiiDyeableComponent.KawaiiDyeable earsComponents = ears.get(0).method_57824(DataComponentRegister.DYEABLE.get());

        // The headband's component is used below without a null check, so the headband stack must
        // carry DYEABLE, and the same holds for the ears.
        KawaiiDyeableComponent.KawaiiDyeable headBandComponents = headBand.method_57824(DataComponentRegister.DYEABLE.get());
        // The map entry's value, through method_7854, gives the output stack that the built
        // component is then attached to.
        class_1799 stack = HeadBandsWithEarsUtils.getEaredHeadBandsItems().get(earsData.getEarsType()).get().method_7854();

        KawaiiDyeableComponent.KawaiiDyeableBuilder builder = new KawaiiDyeableComponent.KawaiiDyeableBuilder();

        // The base colour is always copied. The overlay colour and flag are copied only when
        // isHasOverlay is true, so a headband without an overlay leaves both at the builder's
        // starting values.
        builder.setBase(headBandComponents.getBase());
        if (headBandComponents.isHasOverlay()){
            builder.setOverlay(headBandComponents.getOverlay());
            builder.setHasOverlay(true);
        }
        // The ears' base and overlay go to the secondary slots, so both layers from each input end
        // up in one component.
        builder.setSecondaryBase(earsComponents.getBase());

        if (earsComponents.isHasOverlay()){
            builder.setSecondaryOverlay(earsComponents.getOverlay());
            builder.setHasSecondaryOverlay(true);
        }

        stack.method_57379(DataComponentRegister.DYEABLE.get(), builder.build());

        // Repeats the matches rule as a final guard before handing back the new stack.
        return !headBand.method_7960() && ears.size() == 1 ? stack : class_1799.field_8037;
    }

    @Override
    public boolean method_8113(int pWidth, int pHeight) {
        // Two slots is the minimum for a headband plus ears; for example, a 2x1 area gives 2.
        return pWidth * pHeight >= 2;
    }

    @Override
    public class_1865<?> method_8119() {
        // Links the recipe to the serializer registered as HEAD_BAND_EARS.
        return RecipeRegister.HEAD_BAND_EARS.get();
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
