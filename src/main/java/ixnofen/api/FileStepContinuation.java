/*
 * Resumption step for fetchList: it saves the resumed value, sets the label's sign bit to mark a
 * resumption and calls fetchList again with itself.
 */
package ixnofen.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.KResult;

/**
 * Continuation for fetchList. The resumed value is stored in result before re-entry.
 */
public final class FileStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxnofenApi api;

    public FileStepContinuation(IxnofenApi ixnofenApi, Continuation continuation) {
        super(continuation);
        this.api = ixnofenApi;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.api.fetchList(null, this);
        // COROUTINE_SUSPENDED is returned as is so the caller suspends too; a finished outcome is
        // boxed with KResult.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KResult.box(outcome);
    }
}
