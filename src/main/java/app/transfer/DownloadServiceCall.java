/*
 * On resume it keeps the value in result, flags label and calls createDownload again, passing 0L,
 * null and this object; service, delayMillis and url are kept alongside for that call.
 */
package app.transfer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import cc.peldenor.ixnofen.service.DownloadService;

/**
 * Saved state for DownloadService.createDownload across suspensions.
 */
public final class DownloadServiceCall extends ContinuationImpl {
    public Object result;
    public int label;
    public DownloadService service;
    public long delayMillis;
    public String url;

    public final DownloadService downloadService;

    public DownloadServiceCall(DownloadService downloadService, Continuation continuation) {
        super(continuation);
        this.downloadService = downloadService;
    }

    @Override
    public Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // Setting the sign bit leaves the lower bits of label intact, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.downloadService.createDownload(0L, null, this);
    }
}
