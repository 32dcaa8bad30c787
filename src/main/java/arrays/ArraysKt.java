package arrays;

import java.util.Comparator;
import java.util.List;

/**
 * Kotlin's sortedWith on an array: a new list in the comparator's order.
 */
public final class ArraysKt {

    private ArraysKt() {
    }

    public static <T> List<T> sortedWith(T[] array, Comparator<? super T> comparator) {
        return kotlin.collections.ArraysKt.sortedWith(array, comparator);
    }
}
