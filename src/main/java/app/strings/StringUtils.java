package app.strings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Kotlin's split and equality under the name the app's files use.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean textEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
