package app.file;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.util.ToastUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reports a failure by toasting the throwable's message.
 */
public final class ShowErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;

    public ShowErrorSuspend(Throwable th, Continuation continuation) {
        super(2, continuation);
        this.error = th;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowErrorSuspend showErrorSuspend = (ShowErrorSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit coroutineState = Unit.INSTANCE;
        showErrorSuspend.invokeSuspend(coroutineState);
        // Always returns UNIT, whatever invokeSuspend returns.
        return coroutineState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorSuspend(this.error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // getMessage can be null for exceptions built without a message.
        ToastUtil.show(this.error.getMessage());
        return Unit.INSTANCE;
    }
}
