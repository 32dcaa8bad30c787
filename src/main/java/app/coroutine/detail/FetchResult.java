package app.coroutine.detail;

import kotlin.Unit;

/**
 * Kotlin's Unit value, passed to the coroutine bodies.
 */
public final class FetchResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private FetchResult() {
    }
}
