package app.text;

/**
 * Ends a toString builder: appends the last value and the closing character.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String joinWith(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
