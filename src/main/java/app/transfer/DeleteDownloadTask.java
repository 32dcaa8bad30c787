/*
 * Coroutine body that removes one download in three steps: its own record, then the thread rows
 * stored under its id, then the file at its path.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.download.Download;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import org.litepal.LitePal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class DeleteDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Download download;   // 下载任务
    public DeleteDownloadTask(Download download, Continuation completion) {
        super(2, completion);
        this.download = download;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call builds a fresh copy tied to the given completion and runs it straight away
        // with Unit as the resume value.
        return ((DeleteDownloadTask)create((CoroutineScope)scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DeleteDownloadTask(download, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        download.delete();
        // 从数据库中删除相关线程数据
        LitePal.deleteAll(cc.peldenor.ixnofen.data.download.Thread.class, "downloadId = ?", String.valueOf(download.getId()));
        // Returns whether the file was removed, so false also covers the case where no file exists
        // at that path.
        return new File(download.getPath()).delete();
    }
}
