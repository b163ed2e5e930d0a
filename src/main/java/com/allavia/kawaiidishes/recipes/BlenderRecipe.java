/*
 * Defines a blending recipe that matches one to three items in input slots 0 to 2, and can also
 * require a given item in slot 3. method_8115 checks a container against it, and method_8110 and
 * method_8116 supply the output. Serializer reads the recipe from data with a map codec that
 * checks the ingredient count. It also sends the recipe over the network with a stream codec,
 * whose decode must read fields in the same order encode writes them. Type and Serializer are
 * single shared instances that every recipe returns.
 */
package com.allavia.kawaiidishes.recipes;

import com.allavia.kawaiidishes.item.codecs.CraftableCodecs;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_5699;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class BlenderRecipe implements class_1860<SimpleContainerRecipeInput> {
    private final class_2960 id;
    private final class_1799 output;
    /**
     * When built by CODEC this holds one to three entries, and entry i is tested against the i-th
     * filled slot in ascending order.
     */
    private final class_2371<class_1856> recipeItems;
    private final int ticks;
    /**
     * field_8037 means no extra item is needed. Any other value must match the item in slot 3. The
     * check compares against field_8037 by reference, not by content.
     */
    private final class_1799 itemOnOutput;

    public BlenderRecipe(class_2960 id, class_1799 output, class_2371<class_1856> recipeItems, int ticks, class_1799 itemOnOutput) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
        this.ticks = ticks;
        this.itemOnOutput = itemOnOutput;
    }

    /**
     * An absent Optional becomes field_8037, the value method_8115 treats as no required item.
     */
    public BlenderRecipe(class_2960 id, class_1799 output, class_2371<class_1856> recipeItems, int ticks, Optional<class_1799> itemOnOutput) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
        this.ticks = ticks;
        this.itemOnOutput = itemOnOutput.orElse(class_1799.field_8037);
    }


    public class_1799 getOutput() {
        return this.output;
    }

    public class_2371<class_1856> getRecipeItems() {
        return this.recipeItems;
    }

    public int getTicks() {
        return this.ticks;
    }

    public class_2960 getId() {
        return id;
    }

    public class_1799 getItemOnOutput() {
        return itemOnOutput;
    }

    @Override
    public boolean method_8115(SimpleContainerRecipeInput container, class_1937 pLevel) {
        // Collects the indices of filled input slots among 0 to 2, in ascending order.
        List<Integer> slots = new ArrayList<>();
        // Runs before the input scan, so a wrong slot 3 item rejects at once. Only the item of
        // itemOnOutput is passed, so its count plays no part.
        if (this.itemOnOutput != class_1799.field_8037 && !container.method_59984(3).method_31574(this.itemOnOutput.method_7909())) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            // A slot counts as filled when its stack's item differs from the item of field_8037.
            if (!container.method_59984(i).method_31574(class_1799.field_8037.method_7909())) {
                slots.add(i);
            }
        }
        // Each recipeItems entry fills one slot, so their number must equal the number of filled
        // slots.
        if (slots.size() != recipeItems.size()) {
            return false;
        }
        for (int i = 0; i < slots.size(); i++) {
            // Filled slots pair with the entries in ascending slot order. With slots 0 and 1
            // filled, slot 0 is checked against entry 0 and slot 1 against entry 1.
            if (!recipeItems.get(i).test(container.method_59984(slots.get(i)))) {
                return false;
            }
            // Slots are 0-based, so a filled slot index must stay below the filled count. One item
            // passes only alone in slot 0, and N items only in the first N slots.
            if (slots.get(i) >= slots.size()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_8116(SimpleContainerRecipeInput container, class_7225.class_7874 pRegistryAccess) {
        // Returns the stored output instance itself, while method_8110 returns a copy.
        return output;
    }

    @Override
    public boolean method_8113(int pWidth, int pHeight) {
        // Accepts any width and height.
        return true;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 pRegistries) {
        // Returns a copy of output. The argument is never read.
        return output.method_7972();
    }

    @Override
    public class_1865<?> method_8119() {
        return BlenderRecipe.Serializer.INSTANCE;
    }

    @Override
    public class_3956<?> method_17716() {
        return BlenderRecipe.Type.INSTANCE;
    }

    public static class Type implements class_3956<BlenderRecipe> {
        private Type() { }
        public static final BlenderRecipe.Type INSTANCE = new BlenderRecipe.Type();
        public static final String ID = "blending";
    }


    public static class Serializer implements class_1865<BlenderRecipe> {
        public static final BlenderRecipe.Serializer INSTANCE = new BlenderRecipe.Serializer();
        /**
         * Serves as the registry name and as the value the codec always writes into the type
         * field.
         */
        public static final class_2960 ID =
                class_2960.method_60655("kawaiidishes", "blending");

        /**
         * Fields map in order to the constructor that takes a stack for itemOnOutput, so the
         * identifier read from type becomes the recipe's id. Here itemOnOutput is a required
         * field.
         */
        private static  final MapCodec<BlenderRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                class_2960.field_25139.fieldOf("type").forGetter(recipe -> Serializer.ID),
                class_1799.field_49266.fieldOf("output").forGetter(recipe -> recipe.output),
                class_1856.field_46096.listOf().fieldOf("ingredients").flatXmap(ingredients -> {
                    // Decoding turns the list into a class_2371 whose default is
                    // class_1856.field_9017, and encoding passes the list through unchanged. For
                    // example, four entries fail with the too-many error, and an empty list fails
                    // with the no-ingredients error.
                    class_1856[] ingredientsArray = ingredients.toArray(class_1856[]::new);
                    if (ingredientsArray.length == 0) {
                        return DataResult.error(() -> "No ingredients for recipe");
                    } else if (ingredientsArray.length > 3) {
                        return DataResult.error(() -> "Too many ingredients for recipe. The maximum is: %s".formatted(3));
                    } else {
                        return DataResult.success(class_2371.method_10212(class_1856.field_9017, ingredientsArray));
                    }
                }, DataResult::success).forGetter(BlenderRecipe::getRecipeItems),
                class_5699.field_33442.fieldOf("ticks").forGetter(BlenderRecipe::getTicks),
                CraftableCodecs.ITEM_STACK_CODEC.fieldOf("itemOnOutput").forGetter(recipe -> recipe.itemOnOutput)
        ).apply(instance, BlenderRecipe::new));

        @Override
        public MapCodec<BlenderRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, BlenderRecipe> method_56104() {
            return new class_9139<>() {
                // Reads id, ingredient count, ingredients, ticks, itemOnOutput and then output,
                // the order encode writes them in.
                public BlenderRecipe decode(class_9129 pBuffer) {
                    class_2960 id = pBuffer.method_10810();
                    // Read ingredients (NonNullList<Ingredient>)
                    class_2371<class_1856> inputs = class_2371.method_10213(pBuffer.readInt(), class_1856.field_9017);
                    // Each entry starts as field_9017 and is overwritten by a decoded entry, so
                    // the list size equals the count that was written.
                    for (int i = 0; i < inputs.size(); i++) {
                        inputs.set(i, class_1856.field_48355.decode(pBuffer));
                    }
                    int ticks = pBuffer.readInt();
                    // itemOnOutput uses field_49268 and output uses field_48349, the same pair
                    // encode uses. Swapping them would misread the stream.
                    class_1799 onOutput = class_1799.field_49268.decode(pBuffer);
                    class_1799 output = class_1799.field_48349.decode(pBuffer);
                    // Return your recipe
                    return new BlenderRecipe(id, output, inputs, ticks, onOutput);
                }

                public void encode(class_9129 pBuffer, BlenderRecipe pValue) {
                    // After CODEC decoding, id holds the type identifier, so that is what gets
                    // written here.
                    pBuffer.method_10812(pValue.id);
                    pBuffer.method_53002(pValue.recipeItems.size());
                    for (class_1856 ing : pValue.recipeItems) {
                        class_1856.field_48355.encode(pBuffer, ing);
                    }
                    pBuffer.method_53002(pValue.ticks);
                    class_1799.field_49268.encode(pBuffer, pValue.itemOnOutput);
                    // method_8110 ignores its argument, so passing null still writes a copy of
                    // output.
                    class_1799.field_48349.encode(pBuffer, pValue.method_8110(null));
                }
            };
        }
    }
}
