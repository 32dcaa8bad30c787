package app.collections;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's size guess for a new list built from an Iterable: its size if it is a collection, else 10.
 */
public final class CollectionSizes {

    private CollectionSizes() {
    }

    public static int sizeOf(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
