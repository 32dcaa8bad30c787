/*
 * Dialog click handler that, for whichever button it is registered on (the button index is
 * ignored), first runs a supplied callback and then launches a SelectedFilesCoroutine in the
 * fragment's lifecycle scope. It hands that coroutine the file list, the shared counter and the
 * adapter. Each captured value is checked for null before anything runs.
 */
package app.file;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.adapter.IxnofenFileAdapter;

public final class DeleteFilesClickListener implements DialogInterface.OnClickListener {
    /**
     * Mutable int holder shared with the launched coroutine, so any change the coroutine makes is
     * seen by every other holder of the same reference.
     */
    public final Ref.IntRef count;
    public final IxnofenFileAdapter fileAdapter;
    public final List ixnofenFiles;
    public final Function0 callback;
    public final androidx.fragment.app.Fragment fragment;

    public DeleteFilesClickListener(Function0 zeroArgFunction, androidx.fragment.app.Fragment fragment, List list, Ref.IntRef selectionCounter, IxnofenFileAdapter ixnofenFileAdapter) {
        this.callback = zeroArgFunction;
        this.fragment = fragment;
        this.ixnofenFiles = list;
        this.count = selectionCounter;
        this.fileAdapter = ixnofenFileAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 zeroArgFunction = this.callback;
        Intrinsics.checkNotNullParameter(zeroArgFunction, "$callback");
        androidx.fragment.app.Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$this_deleteFiles");
        List list = this.ixnofenFiles;
        Intrinsics.checkNotNullParameter(list, "$ixnofenFiles");
        Ref.IntRef selectionCounter = this.count;
        Intrinsics.checkNotNullParameter(selectionCounter, "$count");
        IxnofenFileAdapter ixnofenFileAdapter = this.fileAdapter;
        Intrinsics.checkNotNullParameter(ixnofenFileAdapter, "$fileAdapter");
        // The callback runs synchronously on the click thread, before the coroutine is started.
        zeroArgFunction.invoke();
        // Launching in the fragment's lifecycle scope means the work is cancelled when that
        // lifecycle is destroyed; the null continuation creates a fresh coroutine instance.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedFilesCoroutine(list, selectionCounter, ixnofenFileAdapter, null));
    }
}
