/*
 * Defines an ice cream making recipe. Slot 0 must hold at least snowballs items, slots 1 to 3 hold
 * one to three ingredients, and slot 4 can be required to hold a given item. method_8115 checks a
 * container against these rules, and method_8110 and method_8116 supply the output. Serializer
 * reads the recipe from data with a map codec that checks the ingredient count. It also sends the
 * recipe over the network with a stream codec, whose encode and decode must keep the same field
 * order, with snowballs last.
 */
package com.allavia.kawaiidishes.recipes;

import com.allavia.kawaiidishes.item.codecs.CraftableCodecs;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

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

public class IceCreamMakerRecipe implements class_1860<SimpleContainerRecipeInput> {
    private final class_2960 id;
    private final class_1799 output;
    private final class_2371<class_1856> recipeItems;
    /**
     * Minimum stack count needed in slot 0. Only the count is compared, never the item.
     */
    private final int snowballs;
    private final int ticks;
    /**
     * field_8037 means no item is needed in slot 4, and the check compares by reference.
     */
    private final class_1799 itemOnOutput;

    public IceCreamMakerRecipe(class_2960 id, class_1799 output, class_2371<class_1856> recipeItems, int ticks, int snowballs, class_1799 itemOnOutput) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
        this.ticks = ticks;
        this.snowballs = snowballs;
        this.itemOnOutput = itemOnOutput;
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

    public int getSnowballs() {
        return snowballs;
    }

    @Override
    public boolean method_8115(SimpleContainerRecipeInput container, class_1937 pLevel) {
        // Collects the indices of filled slots among 1 to 3, in ascending order.
        List<Integer> slots = new ArrayList<>();
        if (this.itemOnOutput != class_1799.field_8037 && !container.method_59984(4).method_31574(this.itemOnOutput.method_7909())) {
            return false;
        }
        // With snowballs 2, a stack of 3 of any item in slot 0 passes, and a stack of 1 rejects.
        if(container.method_59984(0).method_7947() < this.snowballs) {
            return false;
        }
        // Slot 0 is left out here because it is checked above by count only.
        for (int i = 1; i < 4; i++) {
            if (!container.method_59984(i).method_31574(class_1799.field_8037.method_7909())) {
                slots.add(i);
            }
        }
        // Each recipeItems entry fills one slot, so their number must equal the number of filled
        // slots among 1 to 3.
        if (slots.size() != recipeItems.size()) {
            return false;
        }
        for (int i = 0; i < slots.size(); i++) {
            // With slots 1 and 3 filled, entry 0 is tested against slot 1 and entry 1 against slot
            // 3.
            if (!recipeItems.get(i).test(container.method_59984(slots.get(i)))) {
                return false;
            }
            // Slots here start at 1, so a filled index may equal the filled count but not exceed
            // it. One item passes only in slot 1. With slots 1 and 3 filled and both entries
            // matching, 3 > 2 rejects.
            if (slots.get(i) > slots.size()) {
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
    public class_1799 method_8110(class_7225.class_7874 pRegistryAccess) {
        // Returns a copy of output. The argument is never read.
        return output.method_7972();
    }

    @Override
    public class_1865<?> method_8119() {
        return IceCreamMakerRecipe.Serializer.INSTANCE;
    }

    @Override
    public class_3956<?> method_17716() {
        return IceCreamMakerRecipe.Type.INSTANCE;
    }

    public static class Type implements class_3956<IceCreamMakerRecipe> {
        private Type() { }
        public static final IceCreamMakerRecipe.Type INSTANCE = new IceCreamMakerRecipe.Type();
        public static final String ID = "ice_cream_making";
    }

    public static class Serializer implements class_1865<IceCreamMakerRecipe> {
        public static final IceCreamMakerRecipe.Serializer INSTANCE = new IceCreamMakerRecipe.Serializer();
        /**
         * Serves as the registry name and as the value the codec always writes into the type
         * field.
         */
        public static final class_2960 ID =
                class_2960.method_60655("kawaiidishes", "ice_cream_making");

        /**
         * Fields map in order to the constructor, so the identifier read from type becomes id.
         * itemOnOutput may be left out, and it then defaults to field_8037, which method_8115
         * treats as no required item.
         */
        private static  final MapCodec<IceCreamMakerRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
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
                }, DataResult::success).forGetter(IceCreamMakerRecipe::getRecipeItems),
                class_5699.field_33442.fieldOf("ticks").forGetter(IceCreamMakerRecipe::getTicks),
                class_5699.field_33441.fieldOf("snowballs").forGetter(IceCreamMakerRecipe::getSnowballs),
                CraftableCodecs.ITEM_STACK_CODEC.optionalFieldOf("itemOnOutput", class_1799.field_8037).forGetter(recipe -> recipe.itemOnOutput)
        ).apply(instance, IceCreamMakerRecipe::new));

        @Override
        public MapCodec<IceCreamMakerRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, IceCreamMakerRecipe> method_56104() {
            return new class_9139<>() {
                // Reads id, ingredient count, ingredients, ticks, itemOnOutput, output and then
                // snowballs, the order encode writes them in.
                public IceCreamMakerRecipe decode(class_9129 pBuffer) {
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
                    // encode uses.
                    class_1799 onOutput = class_1799.field_49268.decode(pBuffer);
                    class_1799 output = class_1799.field_48349.decode(pBuffer);
                    // On the stream, snowballs comes after output, even though the constructor
                    // takes it before itemOnOutput.
                    int snowballs = pBuffer.readInt();
                    // Return your recipe
                    return new IceCreamMakerRecipe(id, output, inputs, ticks, snowballs, onOutput);
                }

                public void encode(class_9129 pBuffer, IceCreamMakerRecipe pValue) {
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
                    // Written last to match the final read in decode.
                    pBuffer.method_53002(pValue.snowballs);
                }
            };
        }
    }
}
