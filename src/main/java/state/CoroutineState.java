package state;

import kotlin.Unit;

/**
 * Kotlin's Unit value, passed to and returned from the coroutine bodies.
 */
public final class CoroutineState {
    public static final Unit SUCCESS = Unit.INSTANCE;
    public static final Unit SUSPENDED = Unit.INSTANCE;
    public static final Unit INSTANCE = Unit.INSTANCE;

    private CoroutineState() {
    }
}
