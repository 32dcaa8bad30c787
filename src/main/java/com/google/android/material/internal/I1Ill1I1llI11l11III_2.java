package com.google.android.material.internal;

import kotlin.ResultKt;

/**
 * Kotlin's ResultKt.throwOnFailure under the name the callers use.
 */
public final class I1Ill1I1llI11l11III_2 {
    private I1Ill1I1llI11l11III_2() {
    }

    public static void l11IIlII1IlI1(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
