/*
 * Keeps the suspended state of UploadViewModel.resumeUploads, meaning its resume point and its
 * saved view model. invokeSuspend records the result and calls back into that method.
 */
package app.files;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UploadViewModel owner;
    public UploadViewModel viewModel;
    
    public ResumeContinuation(UploadViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption for resumeUploads.
        label |= Integer.MIN_VALUE;
        return owner.resumeUploads(this);
    }
}
