/*
 * Handles a dialog button click by starting a coroutine in the fragment's lifecycle scope that
 * removes the stored download at the stored position. The fragment, download and position are
 * captured at construction. Neither the dialog nor the clicked button is inspected, so the
 * listener acts the same for any button it is attached to.
 */
package app.download;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import cc.peldenor.ixnofen.data.download.Download;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
        DownloadFragment downloadFragment = this.fragment;
        // Throws if the fragment or download is null, before anything is launched.
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        Download download = this.download;
        Intrinsics.checkNotNullParameter(download, "$data");
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(downloadFragment);
        int position = this.position;
        // Removes the download in the fragment's scope
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveDownloadCoroutine(downloadFragment, download, position));
    }
}
