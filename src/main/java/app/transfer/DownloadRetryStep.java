/*
 * Holds the saved state of a DownloadService.startDownload call across suspensions; on resume it
 * stores the value in result, sets the sign bit of label, and calls startDownload again with two
 * null arguments and this object.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.download.Download;
import cc.peldenor.ixnofen.service.DownloadService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadRetryStep extends ContinuationImpl {
    public Download download;
    public Object result;
    public int label;

    public final DownloadService downloadService;

    public DownloadRetryStep(DownloadService downloadService, Continuation continuation) {
        super(continuation);
        this.downloadService = downloadService;
    }

    @Override
    public Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        this.label |= Integer.MIN_VALUE;
        return this.downloadService.startDownload(null, null, this);
    }
}
