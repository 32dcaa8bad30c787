/*
 * Holds the suspended state of UploadViewModel.loadUploadState between suspensions. On resume it
 * keeps the value, flags the label and calls loadUploadState again with itself, so that method
 * resumes where it stopped.
 */
package app.files;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadStateContinuation extends ContinuationImpl {

    public androidx.lifecycle.MutableLiveData scope;
    public final UploadViewModel host;
    public Object result;
    public int label;
    public UploadViewModel tempHost;

    public UploadStateContinuation(UploadViewModel host, Continuation continuation
    ) { super(continuation); this.host = host; }


    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.host.loadUploadState(this);
    }
}
