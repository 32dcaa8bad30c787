/*
 * Holds the suspended state of FileSelection.loadFiles between resumptions: owner, the partial
 * list and the step label live in its fields, and invokeSuspend stores the incoming result and
 * calls loadFiles again with this object.
 */
package app.files;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class FileListContinuation extends ContinuationImpl {

    public FileListContinuation(FileSelection outerSource, Continuation continuation) {
        super(continuation);
        this.outerSource = outerSource;
    }

    public final FileSelection outerSource;
    public Object result;
    public FileSelection owner;
    public ArrayList list;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outerSource.loadFiles(null, null, this);
    }
}
