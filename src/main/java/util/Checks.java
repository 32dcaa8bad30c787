package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics checks under the names the callers use (written name first, then value).
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
