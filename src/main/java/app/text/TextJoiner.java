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

    /** (text.hashCode() + value) * factor, from a generated hashCode. */
    public static int combineHash(String text, int value, int factor) {
        return (text.hashCode() + value) * factor;
    }

    public static String append(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendValue(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
