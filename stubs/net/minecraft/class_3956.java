// Stands in for Minecraft's RecipeType, with the crafting type.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_1852> field_17545 = new class_3956<>() { };
}
