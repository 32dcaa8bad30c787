package app.files;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSourceContinuation extends ContinuationImpl {
    public final SelectionViewModel outerSource;
    public Object result;
    public SelectionViewModel savedSource;
    public int label;

    public LoadSourceContinuation(SelectionViewModel loadSource, Continuation continuation) {
        super(continuation);
        this.outerSource = loadSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return outerSource.loadSelected(null, null, this);
    }
}
