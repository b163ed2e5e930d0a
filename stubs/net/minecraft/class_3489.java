// Stands in for Minecraft's ItemTags: the item tags this mod reads.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_15544 = new class_6862<>();
}
