package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under the name the app's files use; the name comes first, the value second.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
