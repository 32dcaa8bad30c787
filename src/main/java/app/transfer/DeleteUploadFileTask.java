/*
 * Coroutine body that deletes an upload record, then removes the upload's file from disk only when
 * that file sits directly in the service's external cache directory; files elsewhere are left in
 * place.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.service.UploadService;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class DeleteUploadFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Upload upload;       // 上传任务

    public final UploadService uploadService;
    public DeleteUploadFileTask(Upload upload, UploadService uploadService, Continuation completion) {
        super(2, completion);
        this.upload = upload;
        this.uploadService = uploadService;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DeleteUploadFileTask)create((CoroutineScope)scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DeleteUploadFileTask(this.upload, this.uploadService, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.upload.delete();
        File file = new File(this.upload.getPath());
        String fileDir = file.getParent();
        File cacheDir = this.uploadService.getExternalCacheDir();
        // Throws if the service has no external cache directory, and by then the record has
        // already been deleted.
        Intrinsics.checkNotNull(cacheDir);
        // 只删除位于外部缓存目录中的文件
        if (Intrinsics.areEqual(fileDir, cacheDir.getPath())) {
            file.delete();
        }
        return Unit.INSTANCE;
    }
}
