/*
 * Carries the suspended state of UploadViewModel.loadIntoLiveData: its resume point in label and
 * its saved view model and LiveData. invokeSuspend re-enters that method with this frame once the
 * awaited result arrives.
 */
package app.files;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LiveDataLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UploadViewModel owner;
    public UploadViewModel viewModel;
    public MutableLiveData liveData;
    
    public LiveDataLoadContinuation(UploadViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flagged label makes loadIntoLiveData continue from the saved point instead of
        // starting over.
        label |= Integer.MIN_VALUE;
        return owner.loadIntoLiveData(this);
    }
}
