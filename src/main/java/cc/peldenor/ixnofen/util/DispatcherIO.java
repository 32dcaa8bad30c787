package cc.peldenor.ixnofen.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers.IO under the three names the callers use.
 */
public final class DispatcherIO {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    public static final CoroutineDispatcher IO = INSTANCE;
    public static final CoroutineDispatcher io = INSTANCE;

    private DispatcherIO() {
    }
}
