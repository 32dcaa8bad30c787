package app.actions;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * The Kotlin text helpers that the lambdas of this package call.
 */
final class StringUtils {

    private StringUtils() {
    }

    static final class StringHelper {

        private StringHelper() {
        }

        static boolean isBlank(CharSequence text) {
            return StringsKt.isBlank(text);
        }

        /** The part of the text in the range (Kotlin's substring). */
        static String substring(CharSequence text, IntRange range) {
            return StringsKt.substring(text, range);
        }
    }
}
