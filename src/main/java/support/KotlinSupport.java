package support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(NONE): the value is made on first use, without locking.
 */
public final class KotlinSupport {

    private KotlinSupport() {
    }

    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
