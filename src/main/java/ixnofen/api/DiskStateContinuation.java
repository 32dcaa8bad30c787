package ixnofen.api;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import results.KResult;

/**
 * Holds the saved state of loadDiskState while it is suspended.
 */
public final class DiskStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxnofenApi api;

    public DiskStateContinuation(IxnofenApi api, Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed, so the callee reuses it.
        this.label |= Integer.MIN_VALUE;
        Object it = this.api.loadDiskState(0L, this);
        if (it == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return it;
        }
        return KResult.box(it);
    }
}
