package runtime;

import kotlin.reflect.KClass;

/**
 * kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name the files use.
 */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
