package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The stdlib's toMutableList under the name the callers use.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
