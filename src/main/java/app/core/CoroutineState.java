package app.core;

import kotlin.Unit;

/**
 * Kotlin's Unit value, passed to the coroutine bodies.
 */
public final class CoroutineState {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private CoroutineState() {
    }
}
