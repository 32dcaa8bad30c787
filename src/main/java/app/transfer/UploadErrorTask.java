/*
 * Coroutine body that reports a failed upload: when the service has a listener, it sends an Error
 * event holding the upload and the exception's message.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.service.UploadService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import listener.UploadStateListener;

public final class UploadErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadService uploadService;
    /**
     * Holder whose element is cast to Upload at the moment the event is built.
     */
    public final Ref.ObjectRef uploadTask;
    /**
     * Only its message is passed on; getMessage may return null, and that null goes to Error as
     * is.
     */
    public final Exception error;
    public UploadErrorTask(UploadService uploadService, Ref.ObjectRef uploadTask, Exception error, Continuation completion) {
        super(2, completion);
        this.uploadService = uploadService;
        this.uploadTask = uploadTask;
        this.error = error;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs a fresh copy at once, with Unit as the resume value.
        return ((UploadErrorTask)create((CoroutineScope)scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new UploadErrorTask(this.uploadService, this.uploadTask, this.error, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UploadStateListener owner = this.uploadService.getOwner();
        if (owner != null) {
            owner.onUploadStateChanged(new cc.peldenor.ixnofen.data.upload.Error((Upload)this.uploadTask.element, this.error.getMessage()));
            return Unit.INSTANCE;
        }
        // Without a listener the error is dropped and null is returned rather than Unit.
        return null;
    }
}
