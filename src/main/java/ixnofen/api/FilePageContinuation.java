package ixnofen.api;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import results.KResult;

/**
 * Holds the saved state of loadFilePage while it is suspended.
 */
public final class FilePageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxnofenApi api;

    public FilePageContinuation(IxnofenApi api, Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed; a suspension marker is returned
        // unwrapped.
        this.label |= Integer.MIN_VALUE;
        Object it = this.api.loadFilePage(0L, null, null, this);
        if (it == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return it;
        }
        return KResult.box(it);
    }
}
