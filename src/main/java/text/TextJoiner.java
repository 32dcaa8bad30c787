package text;

/**
 * A helper the compiler outlined from string concatenations.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** Appends both parts and returns the text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
