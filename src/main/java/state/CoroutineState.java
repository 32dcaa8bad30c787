package state;

import kotlin.Unit;

/**
 * kotlin.Unit.INSTANCE under the names the callers use (not the suspension marker).
 */
public final class CoroutineState {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit SUSPENDED = Unit.INSTANCE;

    private CoroutineState() {
    }
}
