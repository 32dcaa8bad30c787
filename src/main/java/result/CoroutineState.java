package result;

import kotlin.Unit;

/**
 * kotlin.Unit.INSTANCE under the name the callers use.
 */
public final class CoroutineState {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private CoroutineState() {
    }
}
