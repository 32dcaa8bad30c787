/*
 * Keeps the suspended state of AndroidDataViewModel.loadSelected: invokeSuspend records the
 * resumed result, sets the sign bit of label and re-enters loadSelected with null arguments, so
 * progress must live in result, savedSource and label.
 */
package app.files;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSourceContinuation extends ContinuationImpl {
    public final AndroidDataViewModel outerSource;
    public Object result;
    public AndroidDataViewModel savedSource;
    public int label;

    public LoadSourceContinuation(AndroidDataViewModel loadSource, Continuation continuation) {
        super(continuation);
        this.outerSource = loadSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outerSource.loadSelected(null, null, this);
    }
}
