/*
 * Continuation state object for UploadService.removeUpload. It keeps the resume result and the
 * state-machine label between suspensions. When resumed, it calls removeUpload again with itself
 * so the function can carry on from the saved label.
 */
package app.transfer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import cc.peldenor.ixnofen.service.UploadService;

public final class UploadServiceContinuation extends ContinuationImpl {

    /**
     * Holds the suspend function's state-machine position. The sign bit is added on resume.
     */
    public int label;
    public Object result;
    public final UploadService service;

    public UploadServiceContinuation(UploadService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the suspend function knows it is being resumed.
        this.label = this.label | Integer.MIN_VALUE;
        // Passes null as the first argument and this object as the continuation. The call's return
        // value becomes the result of resuming.
        return this.service.removeUpload(null, this);
    }
}
