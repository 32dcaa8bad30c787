/*
 * Confirms a file deletion chosen in a dialog: on the click it hands the stored file, list,
 * position and adapter to a RemoveItemCoroutine, launched in the fragment's lifecycle scope so the
 * removal work ends with that fragment's lifecycle.
 */
package app.file;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.adapter.IxnofenFileAdapter;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final androidx.fragment.app.Fragment fragment;
    public final int position;
    public final List ixnofenFiles;
    public final IxnofenFile ixnofenFile;
    public final IxnofenFileAdapter fileAdapter;

    public DeleteFileClickListener(int position, androidx.fragment.app.Fragment fragment,
            IxnofenFileAdapter fileAdapter, IxnofenFile ixnofenFile, List ixnofenFiles) {
        this.fragment = fragment;
        this.ixnofenFile = ixnofenFile;
        this.ixnofenFiles = ixnofenFiles;
        this.position = position;
        this.fileAdapter = fileAdapter;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        int position = this.position;
        androidx.fragment.app.Fragment fragment = this.fragment;
        // Each captured value is checked for null before anything is launched, so a missing value
        // throws here at click time rather than inside the coroutine.
        Intrinsics.checkNotNullParameter(fragment, "$this_deleteFile");
        IxnofenFile ixnofenFile = this.ixnofenFile;
        Intrinsics.checkNotNullParameter(ixnofenFile, "$ixnofenFile");
        List ixnofenFiles = this.ixnofenFiles;
        Intrinsics.checkNotNullParameter(ixnofenFiles, "$ixnofenFiles");
        IxnofenFileAdapter fileAdapter = this.fileAdapter;
        Intrinsics.checkNotNullParameter(fileAdapter, "$fileAdapter");
        // CoroutineStart.DEFAULT schedules the coroutine at once; the button index i is ignored,
        // so any button routed to this listener starts the deletion.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveItemCoroutine(ixnofenFile, ixnofenFiles, position, fileAdapter, null));
    }
}
