package suspension;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Kotlin's suspension marker (COROUTINE_SUSPENDED) under the name the files use.
 */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
