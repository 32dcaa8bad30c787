package com.google.android.material.internal;

/**
 * Kotlin's Result check under the name the file loaders use: rethrows the failure a body was
 * resumed with.
 */
public final class ResultKt {

    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
