package ixnofen.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.KResult;

/**
 * Continuation for clearRecycleBin. The resumed value is stored in result before re-entry, and
 * false is passed as the flag.
 */
public final class SerializableStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxnofenApi api;

    public SerializableStepContinuation(IxnofenApi ixnofenApi, Continuation continuation) {
        super(continuation);
        this.api = ixnofenApi;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        this.label |= Integer.MIN_VALUE;
        Object serializable = this.api.clearRecycleBin(false, this);
        // A suspension marker passes through. A finished outcome is wrapped in KResult.
        return serializable == CoroutineSingletons.COROUTINE_SUSPENDED ? serializable : KResult.box(serializable);
    }
}
