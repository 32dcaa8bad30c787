/*
 * Kotlin suspend lambda that reports a failed upload to the service's owner listener. It wraps the
 * upload and the exception's message in an Error state. invoke copies the lambda through create
 * and runs its body immediately. There is no suspension point and no toast, so if no owner is set
 * the failure is not reported anywhere.
 */
package app.transfer;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.service.UploadService;
import listener.UploadStateListener;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Arity 2 matches the (scope, continuation) arguments passed to invoke.
 */
public final class NotifyUploadError extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Exception error;
    public final UploadService service;
    public final Upload upload;

    public NotifyUploadError(UploadService service, Upload upload, Exception error, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.upload = upload;
        this.error = error;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A first argument that is not a CoroutineScope fails the cast here, before anything is
        // reported.
        return ((NotifyUploadError) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the same service, upload and exception and swaps in only the new
        // completion.
        return new NotifyUploadError(this.service, this.upload, this.error, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure result. The invoke path always passes Unit.
        ResultKt.throwOnFailure(result);
        UploadStateListener uploadCallback = this.service.getOwner();
        if (uploadCallback != null) {
            // The class is fully qualified because java.lang.Error is imported implicitly.
            // getMessage() can be null for an exception created without a message, and that null
            // is passed on.
            uploadCallback.onUploadStateChanged(new cc.peldenor.ixnofen.data.upload.Error(this.upload, this.error.getMessage()));
            return Unit.INSTANCE;
        }
        return null;
    }
}
