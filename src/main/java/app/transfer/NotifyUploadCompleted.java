/*
 * Kotlin suspend lambda that reports a finished upload. When run, it shows a toast with the
 * upload's name plus a fixed suffix, then passes a Completed state to the service's owner
 * listener. invoke builds a fresh copy through create and runs its body at once. The body has no
 * suspension point, so one call does all the work.
 */
package app.transfer;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.util.ToastUtil;
import kotlin.coroutines.Continuation;
import cc.peldenor.ixnofen.data.upload.Completed;
import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.service.UploadService;
import listener.UploadStateListener;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Arity 2 matches the (scope, continuation) pair that the coroutine launcher passes to invoke.
 */
public final class NotifyUploadCompleted extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Upload upload;
    public final UploadService service;

    public NotifyUploadCompleted(Upload upload, UploadService service, Continuation completion) {
        super(2, completion);
        this.upload = upload;
        this.service = service;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The first argument is cast to CoroutineScope, so a value of any other type throws
        // ClassCastException before the body runs.
        return ((NotifyUploadCompleted) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyUploadCompleted(this.upload, this.service, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failure. Started from invoke, it always
        // receives Unit.
        ResultKt.throwOnFailure(result);
        ToastUtil.show(this.upload.getName() + "上传完成");
        // The owner can be null when no listener is attached. The toast has still been shown by
        // then, and the method returns null without sending a state.
        UploadStateListener uploadCallback = this.service.getOwner();
        if (uploadCallback != null) {
            uploadCallback.onUploadStateChanged(new Completed(this.upload));
            return Unit.INSTANCE;
        }
        return null;
    }
}
