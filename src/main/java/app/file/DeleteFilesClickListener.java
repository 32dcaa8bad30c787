package app.file;

import android.content.DialogInterface;

import java.util.List;

import builders.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import ui.adapter.IxnofenFileAdapter;
import util.FileUtils;

/**
 * Click handler for the delete-confirmation dialog. It holds everything the deletion needs, so the
 * dialog keeps no other reference to the caller.
 */
public final class DeleteFilesClickListener implements DialogInterface.OnClickListener {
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
        // Each captured value is checked on every click, so a null passed to the constructor fails
        // here and not at construction.
        FileUtils.checkNotNullParameter("$callback", zeroArgFunction);
        androidx.fragment.app.Fragment fragment = this.fragment;
        FileUtils.checkNotNullParameter("$this_deleteFiles", fragment);
        List list = this.ixnofenFiles;
        FileUtils.checkNotNullParameter("$ixnofenFiles", list);
        Ref.IntRef selectionCounter = this.count;
        FileUtils.checkNotNullParameter("$count", selectionCounter);
        IxnofenFileAdapter ixnofenFileAdapter = this.fileAdapter;
        FileUtils.checkNotNullParameter("$fileAdapter", ixnofenFileAdapter);
        // The callback runs synchronously before the deletion coroutine is launched.
        zeroArgFunction.invoke();
        CoroutineUtils.launch(com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(fragment), null, new SelectedFilesCoroutine(list, selectionCounter, ixnofenFileAdapter, null), 3);
    }
}
