package collections;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * The stdlib's toMutableList under the name the callers use: a new ArrayList of the elements (the
 * list adapters take an ArrayList).
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList toMutableList(Collection collection) {
        return (ArrayList) CollectionsKt.toCollection(collection, new ArrayList());
    }
}
