package compat;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed(Throwable) for ThrowableCompat, null where the runtime lacks it (the stdlib keeps its own
 * in a package-private object).
 */
public final class ThrowableMethods {
    public static final Method addSuppressed = find();

    private ThrowableMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
