package com.allavia.kawaiidishes.example;

import com.allavia.kawaiidishes.KawaiiDishes;
import com.allavia.kawaiidishes.recipes.SimpleContainerRecipeInput;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1277;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9331;
import net.minecraft.class_9694;
import net.minecraft.class_9695;
import net.neoforged.bus.api.IEventBus;

/**
 * Does the host's part that Minecraft and the loader would: starts the mod, loads and syncs the
 * recipes, fills a station and crafts.
 * Usage: [--data DIR] crafting|blending|ice_cream_making SLOT...; a slot is -, id or id*count,
 * optionally followed by a JSON object of components, where a key !id removes that component.
 */
public class ExampleHost {
    /**
     * Slot count of each station, and the only station names main accepts. fill pads the input up
     * to this count, so passing more stacks than slots throws.
     */
    private static final Map<String, Integer> SLOTS = Map.of("crafting", 9, "blending", 4, "ice_cream_making", 5);
    /**
     * Every loaded recipe, in load order. craft takes the first match, so the mod's own recipes,
     * loaded by start, win over ones added with --data.
     */
    private static final List<class_1860<?>> RECIPES = new ArrayList<>();

    public static void main(String[] args) throws IOException, URISyntaxException {
        // A mutable copy, because the --data option and the station are removed as they are read.
        List<String> rest = new ArrayList<>(List.of(args));
        // Runs before --data is read, so the registries and the mod's recipes are in place before
        // any extra recipe decodes against them.
        start();
        int data = rest.indexOf("--data");
        if (data >= 0) {
            // The value is removed before the flag, so index data still points at the flag
            // afterwards. A trailing --data with no value throws.
            loadRecipes(Path.of(rest.remove(data + 1), "data"));
            rest.remove(data);
        }
        // A missing station becomes "", which matches no SLOTS key, so usage is printed.
        String station = rest.isEmpty() ? "" : rest.remove(0);
        if (!SLOTS.containsKey(station)) {
            System.out.println("usage: [--data DIR] crafting|blending|ice_cream_making SLOT...");
            return;
        }
        Optional<class_1799> result = craft(station, fill(station, rest.stream().map(ExampleHost::stack).toList()));
        System.out.println(result.map(ExampleHost::describe).orElse("no recipe matches"));
    }

    /** Starts the mod with a new mod bus, registers the vanilla content it uses and loads its recipes. */
    public static void start() throws IOException, URISyntaxException {
        new KawaiiDishes(new IEventBus() { });
        for (class_1767 color : class_1767.values()) {
            String name = color.name().toLowerCase(Locale.ROOT);
            register(name + "_dye", new class_1769(color, new class_1792.class_1793()));
            // Each wool item also joins the members of class_3489.field_15544, so recipes naming
            // that tag match it.
            class_3489.field_15544.members.add(register(name + "_wool", new class_1792(new class_1792.class_1793())));
        }
        for (String name : List.of("snowball", "sugar", "milk_bucket", "bowl", "cocoa_beans", "apple")) {
            register(name, new class_1792(new class_1792.class_1793()));
        }
        // Cleared so that a second start does not load the mod's recipes twice.
        RECIPES.clear();
        // Path.of needs a file-system URI, so a /data resource packed inside a jar throws here.
        loadRecipes(Path.of(KawaiiDishes.class.getResource("/data").toURI()));
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }

    /** Loads every data/NAMESPACE/recipe/*.json under the folder; a file that fails is skipped. */
    public static void loadRecipes(Path data) throws IOException {
        try (Stream<Path> files = Files.walk(data)) {
            // A file counts only when its parent folder is named exactly "recipe". Sorting keeps
            // load order, and so first-match order, the same on every platform.
            for (Path file : files.filter(file -> file.toString().endsWith(".json") && file.getParent().endsWith("recipe")).sorted().toList()) {
                try {
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    // The "type" field picks the serializer, which then decodes the same object.
                    // An unknown type or a bad field throws, and the file is skipped.
                    RECIPES.add(load(class_7923.field_41189.method_39673().fieldOf("type").decode(json).getOrThrow(), json));
                } catch (RuntimeException e) {
                    System.out.println("skipped " + file + ": " + e.getMessage());
                }
            }
        }
    }

    /** Decodes a recipe with its serializer, then sends it through the packet codec as a server syncs it to a client. */
    public static <T extends class_1860<?>> T load(class_1865<T> serializer, JsonObject json) {
        // The round trip makes any mismatch between a recipe's packet encode and decode show up
        // here, not only on a client.
        class_9129 buf = new class_9129(Unpooled.buffer());
        serializer.method_56104().encode(buf, serializer.method_53736().decode(json).getOrThrow());
        return serializer.method_56104().decode(buf);
    }

    /** Reads -, id or id*count, optionally followed by a JSON object of components; a key !id removes one. */
    public static class_1799 stack(String slot) {
        if (slot.equals("-")) {
            return class_1799.field_8037;
        }
        int brace = slot.indexOf('{');
        // The part before any brace is split on "*": "minecraft:apple*3" gives id minecraft:apple
        // and count 3.
        String[] item = (brace < 0 ? slot : slot.substring(0, brace)).split("\\*");
        class_1799 stack = new class_1799(class_7923.field_41178.method_39673().parse(new JsonPrimitive(item[0])).getOrThrow(),
                item.length > 1 ? Integer.parseInt(item[1]) : 1);
        if (brace >= 0) {
            JsonParser.parseString(slot.substring(brace)).getAsJsonObject().entrySet().forEach(component -> {
                // A leading ! is stripped before the component type is looked up.
                boolean remove = component.getKey().startsWith("!");
                class_9331<?> type = class_7923.field_49658.method_39673().parse(new JsonPrimitive(component.getKey().substring(remove ? 1 : 0))).getOrThrow();
                if (remove) {
                    stack.method_57381(type);
                } else {
                    setComponent(stack, type, component.getValue());
                }
            });
        }
        return stack;
    }

    /**
     * Binding T keeps the parsed value and the component type in agreement.
     */
    private static <T> void setComponent(class_1799 stack, class_9331<T> type, JsonElement json) {
        stack.method_57379(type, type.method_57875().parse(json).getOrThrow());
    }

    /** The station's input, its slots filled in order and the rest left empty. */
    public static class_9695 fill(String station, List<class_1799> stacks) {
        List<class_1799> slots = new ArrayList<>(stacks);
        slots.addAll(Collections.nCopies(SLOTS.get(station) - stacks.size(), class_1799.field_8037));
        if (station.equals("crafting")) {
            return class_9694.method_59986(3, 3, slots);
        }
        // Machine stations get a container whose slot i holds the i-th argument, so argument
        // position decides which slot an item lands in.
        class_1277 container = new class_1277(slots.size());
        for (int i = 0; i < slots.size(); i++) {
            container.method_5447(i, slots.get(i));
        }
        return new SimpleContainerRecipeInput(container);
    }

    /** The result of the first recipe of the station's type that matches the input. */
    @SuppressWarnings("unchecked")
    public static Optional<class_1799> craft(String station, class_9695 input) {
        // A machine station's type is looked up as kawaiidishes:station, so each station name must
        // equal its recipe's Type.ID.
        class_3956<?> type = station.equals("crafting") ? class_3956.field_17545 : class_7923.field_41188.method_10223(class_2960.method_60655(KawaiiDishes.MOD_ID, station));
        // The mod's recipes ignore the level and registries, which are passed here as null.
        return RECIPES.stream().filter(recipe -> recipe.method_17716() == type).map(recipe -> (class_1860<class_9695>) recipe)
                .filter(recipe -> recipe.method_8115(input, null)).findFirst().map(recipe -> recipe.method_8116(input, null));
    }

    private static String describe(class_1799 stack) {
        // Prints "empty", or the item id, count and each component as key=value.
        return stack.method_7960() ? "empty" : class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947()
                + stack.method_57353().entrySet().stream().map(component -> class_7923.field_49658.method_10221(component.getKey()) + "=" + component.getValue())
                .collect(Collectors.joining(", ", " {", "}"));
    }
}
