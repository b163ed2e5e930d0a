/*
 * Adapts a class_1277 to class_9695 for recipe matching. method_59984 forwards to method_5438 and
 * method_59983 forwards to method_5439 of the wrapped container.
 */
package com.allavia.kawaiidishes.recipes;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_9695;

public class SimpleContainerRecipeInput implements class_9695 {
    class_1277 container;

    public SimpleContainerRecipeInput(class_1277 container) {
        this.container = container;
    }

    /**
     * Returns the same wrapped instance, not a copy.
     */
    public class_1277 getContainer(){
        return container;
    }

    @Override
    public class_1799 method_59984(int pIndex) {
        return container.method_5438(pIndex);
    }

    @Override
    public int method_59983() {
        return container.method_5439();
    }
}
