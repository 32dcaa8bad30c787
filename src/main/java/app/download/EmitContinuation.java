/*
 * Stores the suspended state of DownloadCollector.emit so that emit can pick up where it left off
 * when the coroutine resumes.
 */
package app.download;

import cc.peldenor.ixnofen.data.download.Download;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link DownloadCollector#emit}.
 */
public final class EmitContinuation extends ContinuationImpl {
    public DownloadCollector collector;
    public Object result;
    public Download download;
    public int label;
    public final DownloadCollector owner;

    public EmitContinuation(DownloadCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resuming. emit is re-entered with a null
        // download because its state lives in these fields.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
