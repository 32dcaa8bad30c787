package app.lang;

import kotlin.Unit;

/**
 * Kotlin's Unit value, passed to the coroutine bodies.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
