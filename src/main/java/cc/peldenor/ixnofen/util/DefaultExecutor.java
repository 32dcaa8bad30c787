package cc.peldenor.ixnofen.util;

import kotlin.coroutines.EmptyCoroutineContext;

/** kotlinx.coroutines.DefaultExecutor's scheduling under the name EventLoop calls: the task runs after timeMillis. */
public final class DefaultExecutor {
    private DefaultExecutor() {
    }

    public static void schedule(long timeMillis, Runnable task) {
        kotlinx.coroutines.DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, task, EmptyCoroutineContext.INSTANCE);
    }
}
