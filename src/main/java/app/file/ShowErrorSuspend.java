/*
 * Coroutine body that shows the message of a captured Throwable as a toast; invoke creates a fresh
 * instance via create and runs it once.
 */
package app.file;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.util.ToastUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ShowErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;

    public ShowErrorSuspend(Throwable error, Continuation continuation) {
        super(2, continuation);
        this.error = error;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowErrorSuspend showErrorSuspend = (ShowErrorSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        showErrorSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowErrorSuspend(this.error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here before any toast is shown.
        ResultKt.throwOnFailure(result);
        // The message is passed unchanged, so a Throwable without a message passes null to
        // ToastUtil.
        ToastUtil.show(this.error.getMessage());
        return Unit.INSTANCE;
    }
}
