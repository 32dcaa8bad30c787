/*
 * Kotlin zero-argument function singleton whose invoke ignores all state and returns Boolean.FALSE
 * each time.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalse extends Lambda implements Function0 {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public AlwaysFalse(int arity) {
        super(arity);
    }
}
