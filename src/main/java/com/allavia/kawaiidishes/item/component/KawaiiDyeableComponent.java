/*
 * Defines the colour data that dyeable stacks carry, how CODEC reads and writes it, and a builder
 * that copies an existing value so that one layer can change while the others stay as they were.
 * IFourColorDyeableItem reads a stack's value, hands it to the builder, sets one layer and builds
 * a new record, because the record itself cannot be changed.
 */
package com.allavia.kawaiidishes.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * The colours of a dyeable item: a base and an overlay layer, and a secondary base and overlay for
 * the part joined to it (a tail, ears). An overlay is drawn only when its flag is set.
 */
public class KawaiiDyeableComponent {
    /**
     * All four layers start as 0xFFFFFF (red, green and blue each 255, white) with both overlays
     * off; stacks of items built with ItemRegister.dyeableSettings start with this value.
     */
    public static final KawaiiDyeable DEFAULT = new KawaiiDyeable(0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, false, false);

    /** Every field may be left out and then takes DEFAULT's value. */
    public static final Codec<KawaiiDyeable> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("base", DEFAULT.base).forGetter(KawaiiDyeable::base),
            Codec.INT.optionalFieldOf("overlay", DEFAULT.overlay).forGetter(KawaiiDyeable::overlay),
            Codec.INT.optionalFieldOf("secondaryBase", DEFAULT.secondaryBase).forGetter(KawaiiDyeable::secondaryBase),
            Codec.INT.optionalFieldOf("secondaryOverlay", DEFAULT.secondaryOverlay).forGetter(KawaiiDyeable::secondaryOverlay),
            Codec.BOOL.optionalFieldOf("hasOverlay", DEFAULT.hasOverlay).forGetter(KawaiiDyeable::hasOverlay),
            Codec.BOOL.optionalFieldOf("hasSecondaryOverlay", DEFAULT.hasSecondaryOverlay).forGetter(KawaiiDyeable::hasSecondaryOverlay)
    ).apply(instance, KawaiiDyeable::new));

    /**
     * Colours are 24-bit RGB ints, red in bits 16 to 23, green in bits 8 to 15 and blue in bits 0
     * to 7, as IFourColorDyeableItem's mix reads them.
     */
    public record KawaiiDyeable(int base, int overlay, int secondaryBase, int secondaryOverlay, boolean hasOverlay, boolean hasSecondaryOverlay) {
        public int getBase() {
            return base;
        }

        public int getOverlay() {
            return overlay;
        }

        public boolean isHasOverlay() {
            return hasOverlay;
        }
    }

    /**
     * A mutable copy of a KawaiiDyeable; each setter returns the builder so calls chain, and build
     * makes a new record and leaves the source record unchanged.
     */
    public static class KawaiiDyeableBuilder {
        private int base;
        private int overlay;
        private int secondaryBase;
        private int secondaryOverlay;
        private boolean hasOverlay;
        private boolean hasSecondaryOverlay;

        /**
         * Starting from DEFAULT, any layer left unset comes out white with its overlay off.
         */
        public KawaiiDyeableBuilder() {
            this(DEFAULT);
        }

        /**
         * Copies all six fields, so a builder changes only what its setters touch; a null dyeable
         * throws NullPointerException here.
         */
        public KawaiiDyeableBuilder(KawaiiDyeable dyeable) {
            this.base = dyeable.base;
            this.overlay = dyeable.overlay;
            this.secondaryBase = dyeable.secondaryBase;
            this.secondaryOverlay = dyeable.secondaryOverlay;
            this.hasOverlay = dyeable.hasOverlay;
            this.hasSecondaryOverlay = dyeable.hasSecondaryOverlay;
        }

        public KawaiiDyeableBuilder setBase(int base) {
            this.base = base;
            return this;
        }

        public KawaiiDyeableBuilder setOverlay(int overlay) {
            this.overlay = overlay;
            return this;
        }

        public KawaiiDyeableBuilder setSecondaryBase(int secondaryBase) {
            this.secondaryBase = secondaryBase;
            return this;
        }

        public KawaiiDyeableBuilder setSecondaryOverlay(int secondaryOverlay) {
            this.secondaryOverlay = secondaryOverlay;
            return this;
        }

        public KawaiiDyeableBuilder setHasOverlay(boolean hasOverlay) {
            this.hasOverlay = hasOverlay;
            return this;
        }

        public KawaiiDyeableBuilder setHasSecondaryOverlay(boolean hasSecondaryOverlay) {
            this.hasSecondaryOverlay = hasSecondaryOverlay;
            return this;
        }

        /**
         * Each call returns a fresh record, so one builder can produce several values one after
         * another.
         */
        public KawaiiDyeable build() {
            return new KawaiiDyeable(base, overlay, secondaryBase, secondaryOverlay, hasOverlay, hasSecondaryOverlay);
        }
    }
}
