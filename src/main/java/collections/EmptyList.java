package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The stdlib's empty list under the name the callers use.
 */
public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
