package cc.peldenor.ixnofen.app;

import kotlin.Unit;

/**
 * kotlin.Unit under the name the files use: the value a coroutine body is started with.
 */
public final class FetchResult {
    public static final Unit SUSPENDED = Unit.INSTANCE;

    private FetchResult() {
    }
}
