package analyze;

import android.view.MenuItem;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment;
import coroutines.CoroutineUtils;
import util.FileUtils;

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
        FileUtils.checkParameterNotNull("$ixnofenFile", ixnofenFile);
        AnalyzeFolderDialogFragment analyzeFolderDialogFragment = this.dialogFragment;
        FileUtils.checkParameterNotNull("this$0", analyzeFolderDialogFragment);
        FileUtils.checkParameterNotNull("it", it);
        // A selected file clears selectMode and starts FolderDownloadLambda, which is not given this
        // file. Otherwise only this file is downloaded. Either way the click is consumed by
        // returning true.
        if (ixnofenFile.isSelected()) {
            analyzeFolderDialogFragment.selectMode = false;
            CoroutineUtils.launch(com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(analyzeFolderDialogFragment), null, new FolderDownloadLambda(analyzeFolderDialogFragment, null), 3);
            return true;
        }
        CoroutineUtils.launch(com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(analyzeFolderDialogFragment), null, new FolderFileDownloader(analyzeFolderDialogFragment, ixnofenFile, null), 3);
        return true;
    }
}
