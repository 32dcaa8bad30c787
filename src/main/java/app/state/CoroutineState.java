package app.state;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name the coroutine bodies use: their resume value and their result.
 */
public final class CoroutineState {
    public static final Unit SUSPENDED = Unit.INSTANCE;

    private CoroutineState() {
    }
}
