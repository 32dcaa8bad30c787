package results;

import kotlin.Unit;

/**
 * kotlin.Unit under the name the files use.
 */
public final class CoroutineState {
    public static final Unit UNIT = Unit.INSTANCE;

    private CoroutineState() {
    }
}
