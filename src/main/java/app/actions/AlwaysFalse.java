package app.actions;

import app.functions.ZeroArgFunction;
import app.runtime.FunctionBase;

/**
 * Shared zero-argument function that returns Boolean.FALSE on every call.
 */
public final class AlwaysFalse extends FunctionBase implements ZeroArgFunction {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public AlwaysFalse(int arity) {
        super(arity);
    }
}
