/*
 * Passes a file that was stored in a shared reference, together with a share file, to the dialog
 * fragment's download service when a dialog button is clicked. The fragment's downloadService must
 * be set before the click. The file is read from the reference only when the click happens, so the
 * holder can be filled after the listener is built.
 */
package analyze;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile;
import cc.peldenor.ixnofen.service.DownloadService;
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFileDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
    public final AnalyzeFileDialogFragment fragment;
    /**
     * Holds the file to download. It is read on each click, so the value present at click time is
     * the one that gets downloaded.
     */
    public final Ref.ObjectRef fileRef;
    public final IxnofenShareFile shareFile;

    public DownloadClickListener(AnalyzeFileDialogFragment analyzeFileDialogFragment, Ref.ObjectRef downloadHolder, IxnofenShareFile ixnofenShareFile) {
        this.fragment = analyzeFileDialogFragment;
        this.fileRef = downloadHolder;
        this.shareFile = ixnofenShareFile;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        AnalyzeFileDialogFragment analyzeFileDialogFragment = this.fragment;
        DownloadService downloadService = analyzeFileDialogFragment.downloadService;
        // The property has not been assigned yet, so the helper throws. The throw below it is
        // never reached and only ends the branch for the compiler.
        if (downloadService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadService");
            throw null;
        }
        // The holder must already contain a IxnofenFile: null fails checkNotNull and any other type
        // fails the cast.
        Object heldFile = this.fileRef.element;
        Intrinsics.checkNotNull(heldFile);
        IxnofenFile ixnofenFile = (IxnofenFile) heldFile;
        // The observer is built from the same fragment whose service runs the download, so
        // progress reports go back to that dialog.
        downloadService.download(ixnofenFile, this.shareFile, FileDownloadObserverKt.fileDownloadObserver(analyzeFileDialogFragment));
    }
}
