package app.files;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import cc.peldenor.ixnofen.data.upload.Upload;

import kotlin.coroutines.Continuation;

public final class UploadLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UploadListViewModel owner;
    public UploadListViewModel viewModel;
    public Upload upload;
    
    public UploadLoadContinuation(UploadListViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, so addUpload continues from this frame's
        // saved label and state.
        label |= Integer.MIN_VALUE;
        return owner.addUpload(null, this);
    }
}
