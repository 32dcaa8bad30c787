package app.download;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.data.download.Download;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;

import checks.NullChecks;

import coroutines.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

/**
 * Handles the delete confirmation for one download; which button was pressed is ignored.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DownloadFragment fragment;
    public final Download download;
    public final int position;

    public ConfirmDeleteListener(int position, Download download, DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
        this.download = download;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Read here but never used in this handler.
        int defaultPosition = DownloadFragment.defaultPosition;
        DownloadFragment downloadFragment = this.fragment;
        NullChecks.checkParameterIsNotNull("this$0", downloadFragment);
        Download download = this.download;
        NullChecks.checkParameterIsNotNull("$data", download);
        CoroutineScope scope = com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(downloadFragment);
        // The position is passed unchanged, so it must still match the download when the coroutine
        // runs.
        int position = this.position;
        // Removes the download in the fragment's scope
        CoroutineUtils.launch(scope, null, new RemoveDownloadCoroutine(downloadFragment, download, position), 3);
    }
}
