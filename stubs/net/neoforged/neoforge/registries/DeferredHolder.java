// Stands in for NeoForge's DeferredHolder: the registered object behind a deferred registration.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final class_2960 id;
    private final Supplier<? extends T> supplier;
    private T value;

    DeferredHolder(class_2960 id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    void bind(class_2378<R> registry) {
        value = class_2378.method_10230(registry, id, supplier.get());
    }

    @Override
    public T get() {
        // Null before binding here; NeoForge throws for an unbound holder.
        return value;
    }

    public T value() {
        return value;
    }
}
