package coroutinecore;

import kotlin.coroutines.ContinuationInterceptor;

/**
 * The context key of Kotlin's ContinuationInterceptor under the name the files use.
 */
public final class InterceptorKey {
    public static final ContinuationInterceptor.Key INSTANCE = ContinuationInterceptor.Key;

    private InterceptorKey() {
    }
}
