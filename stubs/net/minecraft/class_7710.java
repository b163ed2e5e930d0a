// Stands in for Minecraft's CraftingRecipeCategory: the recipe book tab of a crafting recipe.
package net.minecraft;

public enum class_7710 {
    /**
     * Minecraft's enum has more categories than MISC.
     */
    MISC
}
