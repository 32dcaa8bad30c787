/*
 * On resume it stores the value in result, flags label, and calls removeDownload again with two
 * null arguments and this object; callback is kept with that state.
 */
package app.transfer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import cc.peldenor.ixnofen.service.DownloadService;

/**
 * Saved state for DownloadService.removeDownload across suspensions.
 */
public final class DownloadServiceStep extends ContinuationImpl {
    public Object result;
    public int label;
    public Function0 callback;

    public final DownloadService downloadService;

    public DownloadServiceStep(DownloadService downloadService, Continuation continuation) {
        super(continuation);
        this.downloadService = downloadService;
    }

    @Override
    public Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // OR with Integer.MIN_VALUE only sets bit 31, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return downloadService.removeDownload(null, null, this);
    }
}
