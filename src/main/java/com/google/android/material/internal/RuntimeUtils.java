package com.google.android.material.internal;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's Result check and list copy under the name the app's files use.
 */
public final class RuntimeUtils {

    private RuntimeUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
