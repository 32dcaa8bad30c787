/*
 * Coroutine body run once a download is queued: it shows a toast with the download's name and,
 * when the service has an owner, adds the download to that owner's list.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.download.Download;
import cc.peldenor.ixnofen.service.DownloadService;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.util.ToastUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import callback.DownloadServiceOwner;

public final class EnqueueDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mutable holder whose element must be a Download; it is read when the body runs, so the value
     * present at that moment is used, not the one at construction.
     */
    public final Ref.ObjectRef downloadTask;    // 下载任务

    public final DownloadService downloadService;
    public EnqueueDownloadTask(Ref.ObjectRef downloadTask, DownloadService downloadService, Continuation completion) {
        super(2, completion);
        this.downloadTask = downloadTask;
        this.downloadService = downloadService;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((EnqueueDownloadTask)create((CoroutineScope)scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new EnqueueDownloadTask(this.downloadTask, this.downloadService, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ToastUtil.show(((Download)(this.downloadTask).element).getName() + "已加入下载队列");
        DownloadServiceOwner owner = this.downloadService.getOwner();
        // The owner is cast to DownloadFragment, so any other DownloadServiceOwner throws
        // ClassCastException here.
        if (owner != null) {
            ((DownloadFragment)owner).addDownload((Download)this.downloadTask.element);
            return Unit.INSTANCE;
        }
        // With no owner the toast has still been shown, and null is returned rather than Unit.
        return null;
    }
}
