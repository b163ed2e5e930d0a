// Stands in for Minecraft's DefaultedList: a list of fixed size.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;

    private class_2371(List<E> list) {
        this.list = list;
    }

    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) {
        return new class_2371<>(Arrays.asList(values));
    }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E set(int index, E element) {
        // Accepts null, while Minecraft's DefaultedList rejects a null element.
        return list.set(index, element);
    }

    @Override
    public int size() {
        return list.size();
    }
}
