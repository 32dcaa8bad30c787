/*
 * Coroutine body that queries stored downloads ordered by time descending, capped at 100 rows, and
 * returns the resulting list. invoke builds a fresh instance through create and runs it at once,
 * so each call queries anew.
 */
package app.download;

import cc.peldenor.ixnofen.data.download.Download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.litepal.LitePal;

// Loads the 100 most recent downloads, newest first.
public final class LoadRecentDownloads extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadRecentDownloads(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadRecentDownloads) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadRecentDownloads(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown here before any query runs.
        ResultKt.throwOnFailure(result);
        return LitePal.order("time desc").limit(100).find(Download.class);
    }
}
