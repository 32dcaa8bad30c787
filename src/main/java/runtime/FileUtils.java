package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under the name the app's files use; the name comes first, the value second.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
