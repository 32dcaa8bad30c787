package app.collections;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections' collectionSizeOrDefault (default 10) under the name the files use.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSize(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
