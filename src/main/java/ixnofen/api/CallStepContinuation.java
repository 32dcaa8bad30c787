/*
 * Resumption step for getFolders that stores the resumed value, flags the label and re-enters
 * getFolders with itself as the continuation.
 */
package ixnofen.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation for getFolders. The resumed value is stored in result before re-entry.
 */
public final class CallStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxnofenApi api;

    public CallStepContinuation(IxnofenApi ixnofenApi, Continuation continuation) {
        super(continuation);
        this.api = ixnofenApi;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        this.label |= Integer.MIN_VALUE;
        // Unlike the sibling steps, the outcome here is returned without KResult boxing.
        return this.api.getFolders(null, this);
    }
}
