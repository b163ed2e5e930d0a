/*
 * Exercises the mod's crafting recipes end to end through ExampleHost. The start hook registers
 * everything once, before any test runs. Each test then parses item strings into stacks, lays them
 * into a crafting grid and reads the crafted result. crafted also checks the result's item id, and
 * colours reads the mod's dyeable component from it. Most tests therefore compare a whole
 * KawaiiDyeable built with KawaiiDyeableBuilder against the result, and the rejection test expects
 * an empty Optional.
 */
package com.allavia.kawaiidishes.recipes.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allavia.kawaiidishes.example.ExampleHost;
import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent.KawaiiDyeable;
import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent.KawaiiDyeableBuilder;
import com.allavia.kawaiidishes.registry.DataComponentRegister;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CraftingRecipesTest {
    /**
     * Item strings take the item-argument form, an id followed by components in braces; this dress
     * starts with its overlay flag already set.
     */
    private static final String OVERLAID_DRESS = "kawaiidishes:maid_dress{'kawaiidishes:dyeable': {'hasOverlay': true}}";
    /**
     * In Minecraft's item syntax the '!' entry removes a component, so this dress carries no
     * colour data; the apron and tail tests use it to show results built from nothing.
     */
    private static final String UNDYED_DRESS = "kawaiidishes:maid_dress{'!kawaiidishes:dyeable': {}}";

    @BeforeAll
    static void start() throws Exception {
        // Must run before any lookup below, since the stub registries in class_7923 start empty.
        ExampleHost.start();
    }

    private static Optional<class_1799> craft(String... slots) {
        // Each string becomes a stack in slot order, and fill lays the list into the crafting grid
        // before craft is asked for a result.
        return ExampleHost.craft("crafting", ExampleHost.fill("crafting", Stream.of(slots).map(ExampleHost::stack).toList()));
    }

    private static class_1799 crafted(String item, String... slots) {
        // Fails the test with NoSuchElementException when the grid gives no result.
        class_1799 stack = craft(slots).orElseThrow();
        // Compares ids rather than item objects: method_60654 parses the expected string, and the
        // item registry maps the stack's item back to its id.
        assertEquals(class_2960.method_60654(item), class_7923.field_41178.method_10221(stack.method_7909()));
        return stack;
    }

    private static KawaiiDyeable colours(class_1799 stack) {
        // Gives null when the stack has no dyeable component, because the stub stack's lookup is a
        // plain map get.
        return stack.method_57824(DataComponentRegister.DYEABLE.get());
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("kawaiidishes", path);
    }

    @Test
    void startRegistersTheComponentItemsSerializersAndTypes() {
        // The dyeable component type must sit in the component-type registry, the one keyed by
        // class_9331.
        assertNotNull(class_7923.field_49658.method_10223(id("dyeable")));
        for (String item : List.of("apron", "maid_dress", "head_band", "bunny_ears", "cat_ears", "fox_ears", "bunny_tail", "cat_tail", "fox_tail",
                "head_band_with_bunny_ears", "head_band_with_cat_ears", "head_band_with_fox_ears",
                "maid_dress_with_bunny_tail", "maid_dress_with_cat_tail", "maid_dress_with_fox_tail")) {
            // The item name is the failure message, so a missing registration names itself.
            assertNotNull(class_7923.field_41178.method_10223(id(item)), item);
        }
        for (String serializer : List.of("dye_idyeable", "overlay_idyeable", "maid_dress_apron", "maid_dress_tail", "head_band_ears", "blending", "ice_cream_making")) {
            assertNotNull(class_7923.field_41189.method_10223(id(serializer)), serializer);
        }
        // Blending and ice cream making also need recipe types, not only serializers.
        assertNotNull(class_7923.field_41188.method_10223(id("blending")));
        assertNotNull(class_7923.field_41188.method_10223(id("ice_cream_making")));
    }

    /**
     * A plain dress takes the dye into its base; a dress with hasOverlay set takes it into the
     * overlay instead and leaves the base at its default.
     */
    @Test
    void dyesMixIntoTheBaseOrIntoAnOverlay() {
        // White and red (B02E26) average to D79692.
        assertEquals(new KawaiiDyeableBuilder().setBase(0xD79692).build(),
                colours(crafted("kawaiidishes:maid_dress", "kawaiidishes:maid_dress", "minecraft:red_dye")));
        assertEquals(new KawaiiDyeableBuilder().setOverlay(0xD79692).setHasOverlay(true).build(),
                colours(crafted("kawaiidishes:maid_dress", OVERLAID_DRESS, "minecraft:red_dye")));
    }

    @Test
    void twoWoolGiveAnOverlay() {
        // Only the overlay flag is checked here, not the colours the two wools give.
        assertTrue(colours(crafted("kawaiidishes:head_band", "kawaiidishes:head_band", "minecraft:white_wool", "minecraft:red_wool")).isHasOverlay());
    }

    @Test
    void anApronGivesTheDressAnOverlayOnce() {
        assertTrue(colours(crafted("kawaiidishes:maid_dress", "kawaiidishes:maid_dress", "kawaiidishes:apron")).isHasOverlay());
        // A dress that already has an overlay still yields a stack, but an empty one, so the apron
        // cannot be applied twice.
        assertTrue(craft(OVERLAID_DRESS, "kawaiidishes:apron").orElseThrow().method_7960());
        // An undyed dress gains only the overlay flag, with every colour left at the builder's
        // defaults.
        assertEquals(new KawaiiDyeableBuilder().setHasOverlay(true).build(), colours(crafted("kawaiidishes:maid_dress", UNDYED_DRESS, "kawaiidishes:apron")));
    }

    @Test
    void aTailGivesTheTailedDressWithBothColours() {
        // The dress keeps its base 1, overlay 2 and flag, the tail's base 3 becomes secondaryBase,
        // and the tail's overlay 4 is not carried into the result.
        class_1799 dress = crafted("kawaiidishes:maid_dress_with_cat_tail", "kawaiidishes:maid_dress{'kawaiidishes:dyeable': {'base': 1, 'overlay': 2, 'hasOverlay': true}}",
                "kawaiidishes:cat_tail{'kawaiidishes:dyeable': {'base': 3, 'overlay': 4}}");
        assertEquals(new KawaiiDyeableBuilder().setBase(1).setOverlay(2).setHasOverlay(true).setSecondaryBase(3).build(), colours(dress));
        // Even from an undyed dress the result carries a KawaiiDyeable equal to the builder's
        // defaults, not a missing component.
        assertEquals(new KawaiiDyeableBuilder().build(), colours(crafted("kawaiidishes:maid_dress_with_cat_tail", UNDYED_DRESS, "kawaiidishes:cat_tail")));
    }

    @Test
    void earsGiveTheirEaredHeadBandWithBothColours() {
        String headBand = "kawaiidishes:head_band{'kawaiidishes:dyeable': {'base': 1}}";
        // Ear colours move to the secondary fields: base 2 to secondaryBase, overlay 3 to
        // secondaryOverlay and hasOverlay to hasSecondaryOverlay, beside the band's base 1.
        class_1799 cat = crafted("kawaiidishes:head_band_with_cat_ears", headBand, "kawaiidishes:cat_ears{'kawaiidishes:dyeable': {'base': 2, 'overlay': 3, 'hasOverlay': true}}");
        assertEquals(new KawaiiDyeableBuilder().setBase(1).setSecondaryBase(2).setSecondaryOverlay(3).setHasSecondaryOverlay(true).build(), colours(cat));
        // Fox ears are checked only for the right result item.
        crafted("kawaiidishes:head_band_with_fox_ears", headBand, "kawaiidishes:fox_ears");
    }

    @Test
    void aSecondPieceAStrayItemOrAWrongWoolRejectsTheGrid() {
        // Each grid is one way to fail: two base pieces with an add-on or dye, two different
        // add-ons, a piece or dye beside an apple, a single wool, or two wools on an already
        // overlaid dress.
        for (List<String> grid : List.of(
                List.of("kawaiidishes:maid_dress", "kawaiidishes:maid_dress", "kawaiidishes:apron"),
                List.of("kawaiidishes:maid_dress", "kawaiidishes:maid_dress", "kawaiidishes:cat_tail"),
                List.of("kawaiidishes:maid_dress", "kawaiidishes:cat_tail", "kawaiidishes:fox_tail"),
                List.of("kawaiidishes:head_band", "kawaiidishes:head_band", "kawaiidishes:cat_ears"),
                List.of("kawaiidishes:head_band", "kawaiidishes:cat_ears", "kawaiidishes:fox_ears"),
                List.of("kawaiidishes:maid_dress", "kawaiidishes:head_band", "minecraft:red_dye"),
                List.of("kawaiidishes:maid_dress", "kawaiidishes:apron", "minecraft:apple"),
                List.of("kawaiidishes:maid_dress", "kawaiidishes:cat_tail", "minecraft:apple"),
                List.of("kawaiidishes:head_band", "kawaiidishes:cat_ears", "minecraft:apple"),
                List.of("kawaiidishes:maid_dress", "minecraft:red_dye", "minecraft:apple"),
                List.of("kawaiidishes:maid_dress", "minecraft:white_wool"),
                List.of(OVERLAID_DRESS, "minecraft:white_wool", "minecraft:white_wool"))) {
            // The grid's text is the failure message, naming the grid that wrongly crafted.
            assertEquals(Optional.empty(), craft(grid.toArray(String[]::new)), grid.toString());
        }
    }
}
