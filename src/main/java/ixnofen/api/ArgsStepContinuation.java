package ixnofen.api;

import app.coroutine.internal.ContinuationImpl;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import results.KResult;

/**
 * Continuation for argsStep. The resumed value is stored in result before re-entry.
 */
public final class ArgsStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxnofenApi api;

    public ArgsStepContinuation(IxnofenApi ixnofenApi, Continuation continuation) {
        super(continuation);
        this.api = ixnofenApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.api.argsStep(null, null, this, null);
        // A suspension marker passes through unchanged. Anything else is wrapped in KResult.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new KResult(outcome);
    }
}
