/*
 * On resume it keeps the value in result, flags label, and calls the companion's startUpload with
 * null, the owning service and this object; service and upload are stored alongside.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.service.UploadService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for UploadService.startUpload across suspensions.
 */
public final class UploadServiceStep extends ContinuationImpl {
    public UploadService service;
    public Upload upload;
    public Object result;
    public int label;

    public final UploadService uploadService;

    public UploadServiceStep(UploadService uploadService, Continuation continuation) {
        super(continuation);
        this.uploadService = uploadService;
    }

    @Override
    public Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // OR with Integer.MIN_VALUE only sets bit 31, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return UploadService.Companion.startUpload(null, this.uploadService, this);
    }
}
