package cc.peldenor.ixnofen.text;

import kotlin.text.StringsKt;

/**
 * kotlin.text's CharSequence.contains under the name the files use.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
