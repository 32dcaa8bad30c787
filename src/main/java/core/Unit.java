package core;

/**
 * Kotlin's Unit value under the name the upload-history query uses.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
