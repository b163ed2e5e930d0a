package com.allavia.kawaiidishes.item;

import com.allavia.kawaiidishes.item.component.KawaiiDyeableComponent;
import com.allavia.kawaiidishes.registry.DataComponentRegister;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1769;
import net.minecraft.class_1799;

/**
 * Dyes one of the primary layers of a four-colour dyeable stack. The layer's colour and the dyes'
 * colours are averaged, and the average is brightened back to the mean of their brightest
 * channels, as leather armour is dyed.
 */
public interface IFourColorDyeableItem {
    /**
     * A stack without the component starts from DEFAULT. Only the base changes, and the other five
     * fields carry over.
     */
    static class_1799 dyePrimaryBase(class_1799 stack, List<class_1769> dyes) {
        stack.method_57368(DataComponentRegister.DYEABLE.get(), KawaiiDyeableComponent.DEFAULT, dyeable ->
                new KawaiiDyeableComponent.KawaiiDyeableBuilder(dyeable).setBase(mix(dyeable.getBase(), dyes)).build());
        return stack;
    }

    static class_1799 dyePrimaryOverlay(class_1799 stack, List<class_1769> dyes) {
        stack.method_57368(DataComponentRegister.DYEABLE.get(), KawaiiDyeableComponent.DEFAULT, dyeable ->
                new KawaiiDyeableComponent.KawaiiDyeableBuilder(dyeable).setOverlay(mix(dyeable.getOverlay(), dyes)).build());
        return stack;
    }

    /**
     * Example: white 0xFFFFFF with one red 0xFF0000 averages to 255, 127, 127. The brightest
     * channels average 255, so gain is 1 and the result is 0xFF7F7F.
     */
    private static int mix(int color, List<class_1769> dyes) {
        int[] colors = IntStream.concat(IntStream.of(color), dyes.stream().mapToInt(dye -> dye.method_7802().method_7787())).toArray();
        int red = 0, green = 0, blue = 0, brightest = 0;
        for (int rgb : colors) {
            red += rgb >> 16 & 0xFF;
            green += rgb >> 8 & 0xFF;
            blue += rgb & 0xFF;
            brightest += Math.max(rgb >> 16 & 0xFF, Math.max(rgb >> 8 & 0xFF, rgb & 0xFF));
        }
        red /= colors.length;
        green /= colors.length;
        blue /= colors.length;
        // Black with no dyes gives 0/0, a NaN gain. Casting NaN to int yields 0, so the result
        // stays 0. The brightest mean is divided as an int before the float division.
        float gain = (float) (brightest / colors.length) / Math.max(red, Math.max(green, blue));
        return (int) (red * gain) << 16 | (int) (green * gain) << 8 | (int) (blue * gain);
    }
}
