package app.transfer;

import app.coroutine.Continuation;
import app.coroutine.internal.ContinuationImpl;
import app.function.ZeroArgFunction;
import cc.peldenor.ixnofen.service.DownloadService;

/**
 * Saved state for DownloadService.downloadFile across suspensions.
 */
public final class DownloadServiceStep extends ContinuationImpl {
    public Object result;
    public int label;
    public ZeroArgFunction callback;

    public final DownloadService downloadService;

    public DownloadServiceStep(DownloadService downloadService, Continuation continuation) {
        super(continuation);
        this.downloadService = downloadService;
    }

    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        // Each resume stores the result and sets the sign bit of label, then re-enters
        // downloadFile with both other arguments null.
        this.label |= Integer.MIN_VALUE;
        return downloadService.downloadFile(null, null, this);
    }
}
