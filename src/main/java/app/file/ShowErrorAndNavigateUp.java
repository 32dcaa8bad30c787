/*
 * Shows a failure's message as a toast and then leaves the current destination by navigating up.
 * As a coroutine body, it is started through invoke, which makes a copy with create and runs
 * invokeSuspend, returning the navigateUp result.
 */
package app.file;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.util.ToastUtil;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

public final class ShowErrorAndNavigateUp extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final Throwable exception;
    public final NavController navController;

    public ShowErrorAndNavigateUp(Throwable exception, NavController navController,
            Continuation continuation) {
        super(2, continuation);
        this.exception = exception;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowErrorAndNavigateUp) create((CoroutineScope) scope,
                (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o,
            Continuation continuation) {
        return new ShowErrorAndNavigateUp(exception, navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // getMessage can be null for a throwable built without a message; the value is passed on
        // unchanged.
        ToastUtil.show(exception.getMessage());
        // Returns navigateUp's Boolean, boxed, which is false when there is nowhere to navigate up
        // to.
        return navController.navigateUp();
    }
}
