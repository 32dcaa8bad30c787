package app.coroutine.state;

import kotlin.Unit;

/**
 * kotlin.Unit under the name the files use: the value a coroutine body is started with and ends
 * with (not the suspension marker).
 */
public final class CoroutineState {
    public static final Unit COROUTINE_SUSPENDED = Unit.INSTANCE;

    private CoroutineState() {
    }
}
