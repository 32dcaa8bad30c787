package analyze;

import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwnerKt;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FileMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final AnalyzeFolderDialogFragment dialogFragment;
    public final IxnofenFile ixnofenFile;

    public FileMenuClickListener(IxnofenFile ixnofenFile, AnalyzeFolderDialogFragment analyzeFolderDialogFragment) {
        this.ixnofenFile = ixnofenFile;
        this.dialogFragment = analyzeFolderDialogFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem it) {
        int mode = AnalyzeFolderDialogFragment.defaultMode;
        IxnofenFile ixnofenFile = this.ixnofenFile;
        // These checks throw before anything is launched, so a null argument never starts a
        // download.
        Intrinsics.checkNotNullParameter(ixnofenFile, "$ixnofenFile");
        AnalyzeFolderDialogFragment analyzeFolderDialogFragment = this.dialogFragment;
        Intrinsics.checkNotNullParameter(analyzeFolderDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // A selected file clears isBound and starts FolderDownloadLambda, which is not given this
        // file. Otherwise only this file is downloaded. Either way the click is consumed by
        // returning true.
        if (ixnofenFile.isSelected()) {
            analyzeFolderDialogFragment.isBound = false;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(analyzeFolderDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderDownloadLambda(analyzeFolderDialogFragment, null));
            return true;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(analyzeFolderDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderFileDownloader(analyzeFolderDialogFragment, ixnofenFile, null));
        return true;
    }
}
