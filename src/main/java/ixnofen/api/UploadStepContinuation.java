/*
 * Resumption step for uploadStep: it saves the resumed value, sets the label's sign bit and
 * re-enters uploadStep with 0L, nulls and itself. A finished outcome is boxed with KResult, while
 * a suspension marker passes through.
 */
package ixnofen.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.KResult;

public final class UploadStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxnofenApi api;

    public UploadStepContinuation(IxnofenApi ixnofenApi, Continuation continuation) {
        super(continuation);
        this.api = ixnofenApi;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.api.uploadStep(0L, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KResult.box(outcome);
    }
}
