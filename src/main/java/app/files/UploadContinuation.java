/*
 * Suspension state for UploadViewModel.loadUploads: on resumption it stores the incoming value,
 * sets the top bit of label, and calls loadUploads again with itself so that method can continue
 * from its recorded label.
 */
package app.files;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public MutableLiveData lifecycleScope;
    public int label;
    public final UploadViewModel owner;
    public UploadViewModel target;
    public Object result;

    public UploadContinuation(UploadViewModel uploadViewModel, Continuation continuation) {
        super(continuation);
        this.owner = uploadViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUploads(null, this);
    }
}
