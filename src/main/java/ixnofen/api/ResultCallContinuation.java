/*
 * Step that re-enters fetchFiles after a resume, with the resumed value saved in result and the
 * label's sign bit set to mark the re-entry.
 */
package ixnofen.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.KResult;

/**
 * Continuation for fetchFiles. It keeps the resumed value in result before calling back in.
 */
public final class ResultCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxnofenApi api;

    public ResultCallContinuation(IxnofenApi ixnofenApi, Continuation continuation) {
        super(continuation);
        this.api = ixnofenApi;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.api.fetchFiles(null, this);
        // Only a finished outcome is wrapped with KResult.box; the suspension marker stays
        // unwrapped so the suspension propagates.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KResult.box(outcome);
    }
}
