package stdlib;

import java.util.Comparator;
import java.util.List;

/**
 * Kotlin's sortedWith: a new list in the comparator's order.
 */
public final class CollectionsKt {

    private CollectionsKt() {
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
