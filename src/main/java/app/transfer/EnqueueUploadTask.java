/*
 * Coroutine body for a newly queued upload: it shows a toast naming the upload, then, when the
 * service has a listener, reports an Insert event wrapping that upload.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.upload.Insert;
import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.service.UploadService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.util.ToastUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import listener.UploadStateListener;

public final class EnqueueUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its element is cast to Upload at run time, so anything else there throws, and a null element
     * fails when getName is called.
     */
    public final Ref.ObjectRef uploadTask;   // 上传任务

    public final UploadService uploadService;
    public EnqueueUploadTask(Ref.ObjectRef uploadTask, UploadService uploadService, Continuation completion) {
        super(2, completion);
        this.uploadTask = uploadTask;
        this.uploadService = uploadService;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((EnqueueUploadTask)create((CoroutineScope)scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new EnqueueUploadTask(this.uploadTask, this.uploadService, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before any toast is shown.
        ResultKt.throwOnFailure(result);
        ToastUtil.show(((Upload)(this.uploadTask).element).getName() + "已加入上传队列");
        UploadStateListener owner = uploadService.getOwner();
        // With no listener the toast still appears and the body returns null rather than Unit.
        if (owner != null) {
            owner.onUploadStateChanged(new Insert((Upload)this.uploadTask.element));
            return Unit.INSTANCE;
        }
        return null;
    }
}
