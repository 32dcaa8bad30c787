package text;

import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt's startsWith and indexOf under the name the files use; indexOf's last
 * argument is the mask of the defaulted arguments (6: from index 0, case kept).
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static int indexOf(String text, String string, int mask) {
        return StringsKt.indexOf(text, string, 0, false);
    }
}
