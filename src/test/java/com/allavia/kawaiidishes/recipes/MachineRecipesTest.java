/*
 * Tests the blender and ice cream maker recipes: decoding from JSON, matching filled station
 * inputs, their results, the round trip through the packet codec, and decoding errors.
 * ExampleHost.start runs once first to register the vanilla items and mod content that the recipes
 * name. Each test decodes its own recipe from a JSON string, so tests share only the static
 * registries. Inputs come from ExampleHost.fill and stack, so slot strings follow the -, id and
 * id*count syntax and empty trailing slots are padded.
 */
package com.allavia.kawaiidishes.recipes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allavia.kawaiidishes.example.ExampleHost;
import com.allavia.kawaiidishes.registry.RecipeRegister;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MachineRecipesTest {
    /**
     * Two ingredients, apple then sugar; Gson's lenient parser accepts the single quotes used in
     * these strings.
     */
    private static final String TWO = "[{'item': 'minecraft:apple'}, {'item': 'minecraft:sugar'}]";

    /**
     * Runs once for the whole class, and the registries it fills stay filled for every test that
     * follows.
     */
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    /**
     * A blender recipe giving two sugar after 100 ticks; extra is spliced in before the closing
     * brace, so it must start with a comma.
     */
    private static String blender(String ingredients, String extra) {
        return "{'type': 'kawaiidishes:blending', 'output': {'id': 'minecraft:sugar', 'count': 2}, 'ingredients': " + ingredients + ", 'ticks': 100" + extra + "}";
    }

    /**
     * An ice cream recipe needing 3 snowballs and 50 ticks; its output has no count, and the
     * round-trip test expects it to decode as one.
     */
    private static String iceCream(String ingredients, String extra) {
        return "{'type': 'kawaiidishes:ice_cream_making', 'output': {'id': 'minecraft:snowball'}, 'ingredients': " + ingredients + ", 'ticks': 50, 'snowballs': 3" + extra + "}";
    }

    @SuppressWarnings("unchecked")
    private static <T> DataResult<T> decode(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        return (DataResult<T>) class_7923.field_41189.method_10223(class_2960.method_60654(object.get("type").getAsString())).method_53736().decode(object);
    }

    /**
     * The cast holds for blending and ice_cream_making, because fill returns another input type
     * only for crafting.
     */
    private static SimpleContainerRecipeInput input(String station, String... slots) {
        return (SimpleContainerRecipeInput) ExampleHost.fill(station, Stream.of(slots).map(ExampleHost::stack).toList());
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    /**
     * Lists the item of each stack the ingredient accepts, so ingredients compare as plain lists
     * of items.
     */
    private static List<class_1792> items(class_1856 ingredient) {
        return Stream.of(ingredient.method_8105()).map(class_1799::method_7909).toList();
    }

    @Test
    void blenderMatchesItsIngredientsAndGivesItsOutput() {
        BlenderRecipe recipe = MachineRecipesTest.<BlenderRecipe>decode(blender(TWO, ", 'itemOnOutput': 'minecraft:bowl'")).getOrThrow();
        SimpleContainerRecipeInput input = input("blending", "minecraft:apple", "minecraft:sugar", "-", "minecraft:bowl");
        assertTrue(recipe.method_8115(input, null));
        class_1799 output = recipe.method_8116(input, null);
        assertTrue(output.method_31574(item("minecraft:sugar")) && output.method_7947() == 2);
    }

    @Test
    void iceCreamMakerMatchesItsSnowballsAndIngredientsAndGivesItsOutput() {
        IceCreamMakerRecipe recipe = MachineRecipesTest.<IceCreamMakerRecipe>decode(iceCream(TWO, "")).getOrThrow();
        SimpleContainerRecipeInput input = input("ice_cream_making", "minecraft:snowball*3", "minecraft:apple", "minecraft:sugar");
        assertTrue(recipe.method_8115(input, null));
        assertTrue(recipe.method_8116(input, null).method_31574(item("minecraft:snowball")));
    }

    @Test
    void recipesComeBackThroughTheirPacketCodecs() {
        BlenderRecipe blender = ExampleHost.load(RecipeRegister.BLENDING_SERIALIZER.get(), JsonParser.parseString(blender(TWO, ", 'itemOnOutput': 'minecraft:bowl'")).getAsJsonObject());
        assertTrue(blender.getOutput().method_31574(item("minecraft:sugar")) && blender.getOutput().method_7947() == 2);
        assertEquals(List.of(List.of(item("minecraft:apple")), List.of(item("minecraft:sugar"))), blender.getRecipeItems().stream().map(MachineRecipesTest::items).toList());
        assertEquals(100, blender.getTicks());
        assertTrue(blender.getItemOnOutput().method_31574(item("minecraft:bowl")));

        IceCreamMakerRecipe iceCream = ExampleHost.load(RecipeRegister.ICE_CREAM_MAKING_SERIALIZER.get(), JsonParser.parseString(iceCream(TWO, "")).getAsJsonObject());
        assertTrue(iceCream.getOutput().method_31574(item("minecraft:snowball")) && iceCream.getOutput().method_7947() == 1);
        assertEquals(List.of(List.of(item("minecraft:apple")), List.of(item("minecraft:sugar"))), iceCream.getRecipeItems().stream().map(MachineRecipesTest::items).toList());
        assertEquals(50, iceCream.getTicks());
        assertEquals(3, iceCream.getSnowballs());
        // No item on output comes back as field_8037 itself, so slot 4 stays free.
        assertTrue(iceCream.method_8115(input("ice_cream_making", "minecraft:snowball*3", "minecraft:apple", "minecraft:sugar"), null));
    }

    @Test
    void decodingChecksTheIngredientCountAndTheItemOnOutput() {
        assertEquals("No ingredients for recipe", assertThrows(IllegalStateException.class,
                () -> decode(blender("[]", ", 'itemOnOutput': 'minecraft:bowl'")).getOrThrow()).getMessage());
        String four = "[{'item': 'minecraft:apple'}, {'item': 'minecraft:apple'}, {'item': 'minecraft:apple'}, {'item': 'minecraft:apple'}]";
        assertEquals("Too many ingredients for recipe. The maximum is: 3", assertThrows(IllegalStateException.class,
                () -> decode(iceCream(four, "")).getOrThrow()).getMessage());
        assertThrows(IllegalStateException.class, () -> decode(blender(TWO, "")).getOrThrow());
    }

    @Test
    void blenderTakesItsIngredientsInTheFirstSlotsInOrderWithItsItemOnOutput() {
        // A single apple matches only in slot 0, and the bowl must also be present, as the third
        // case has no bowl.
        BlenderRecipe one = MachineRecipesTest.<BlenderRecipe>decode(blender("[{'item': 'minecraft:apple'}]", ", 'itemOnOutput': 'minecraft:bowl'")).getOrThrow();
        assertTrue(one.method_8115(input("blending", "minecraft:apple", "-", "-", "minecraft:bowl"), null));
        assertFalse(one.method_8115(input("blending", "-", "minecraft:apple", "-", "minecraft:bowl"), null));
        assertFalse(one.method_8115(input("blending", "minecraft:apple"), null));
        // Wrapping TWO in brackets makes one ingredient that accepts either item, so sugar alone
        // in slot 0 matches.
        BlenderRecipe either = MachineRecipesTest.<BlenderRecipe>decode(blender("[" + TWO + "]", ", 'itemOnOutput': 'minecraft:bowl'")).getOrThrow();
        assertTrue(either.method_8115(input("blending", "minecraft:sugar", "-", "-", "minecraft:bowl"), null));

        // With two ingredients, a missing second one, a gap between them, a shifted start or a
        // swapped order each fail to match.
        BlenderRecipe two = MachineRecipesTest.<BlenderRecipe>decode(blender(TWO, ", 'itemOnOutput': 'minecraft:bowl'")).getOrThrow();
        assertFalse(two.method_8115(input("blending", "minecraft:apple", "-", "-", "minecraft:bowl"), null));
        assertFalse(two.method_8115(input("blending", "minecraft:apple", "-", "minecraft:sugar", "minecraft:bowl"), null));
        assertFalse(two.method_8115(input("blending", "-", "minecraft:apple", "minecraft:sugar", "minecraft:bowl"), null));
        assertFalse(two.method_8115(input("blending", "minecraft:sugar", "minecraft:apple", "-", "minecraft:bowl"), null));
    }

    @Test
    void iceCreamMakerNeedsItsSnowballsAndTheItemOnOutputItNames() {
        // Two snowballs are fewer than the 3 required, and a gap before the ingredients shifts
        // them out of slots 1 and 2, so both fail.
        IceCreamMakerRecipe plain = MachineRecipesTest.<IceCreamMakerRecipe>decode(iceCream(TWO, "")).getOrThrow();
        assertFalse(plain.method_8115(input("ice_cream_making", "minecraft:snowball*2", "minecraft:apple", "minecraft:sugar"), null));
        assertFalse(plain.method_8115(input("ice_cream_making", "minecraft:snowball*3", "-", "minecraft:apple", "minecraft:sugar"), null));

        // Once a bowl is named, the input without it fails and the one with the bowl in slot 4,
        // the last of five, matches.
        IceCreamMakerRecipe withBowl = MachineRecipesTest.<IceCreamMakerRecipe>decode(iceCream(TWO, ", 'itemOnOutput': 'minecraft:bowl'")).getOrThrow();
        assertFalse(withBowl.method_8115(input("ice_cream_making", "minecraft:snowball*3", "minecraft:apple", "minecraft:sugar"), null));
        assertTrue(withBowl.method_8115(input("ice_cream_making", "minecraft:snowball*3", "minecraft:apple", "minecraft:sugar", "-", "minecraft:bowl"), null));
    }
}
