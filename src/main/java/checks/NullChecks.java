package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics checks under the names the callers use (written expression first, then value).
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
