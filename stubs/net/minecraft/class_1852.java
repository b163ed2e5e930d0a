// Stands in for Minecraft's SpecialCraftingRecipe: a crafting recipe that computes its result.
package net.minecraft;

public abstract class class_1852 implements class_1860<class_9695> {
    private final class_7710 category;

    public class_1852(class_7710 category) {
        this.category = category;
    }

    public class_7710 method_45441() {
        return category;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return class_1799.field_8037;
    }

    @Override
    public class_3956<?> method_17716() {
        return class_3956.field_17545;
    }
}
