package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under the name the app's files use; the name comes first, the value second.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkParameterIsNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionIsNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
