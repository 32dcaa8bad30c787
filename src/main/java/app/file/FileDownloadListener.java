package app.file;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.service.DownloadService;

import app.download.DownloadQueueViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import ui.adapter.IxnofenFileAdapter;

import java.util.List;

public final class FileDownloadListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public final DownloadService downloadService;

    public final IxnofenFileAdapter fileAdapter;

    public final Ref.IntRef count;

    public final DownloadQueueViewModel downloadViewModel;

    public final List ixnofenFiles;

    public FileDownloadListener(
            Function0 callback, List ixnofenFiles, IxnofenFileAdapter fileAdapter, DownloadService downloadService,
            Ref.IntRef count, DownloadQueueViewModel downloadViewModel
    ) {
        this.callback = callback;
        this.ixnofenFiles = ixnofenFiles;
        this.fileAdapter = fileAdapter;
        this.downloadService = downloadService;
        this.count = count;
        this.downloadViewModel = downloadViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 $callback = this.callback;
        List $ixnofenFiles = this.ixnofenFiles;
        IxnofenFileAdapter $fileAdapter = this.fileAdapter;
        DownloadService $downloadService = this.downloadService;
        Ref.IntRef $count = this.count;
        DownloadQueueViewModel $downloadViewModel = this.downloadViewModel;

        Intrinsics.checkNotNullParameter($callback, "$callback");
        Intrinsics.checkNotNullParameter($ixnofenFiles, "$ixnofenFiles");
        Intrinsics.checkNotNullParameter($fileAdapter, "$fileAdapter");
        Intrinsics.checkNotNullParameter($downloadService, "$downloadService");
        Intrinsics.checkNotNullParameter($count, "$count");
        Intrinsics.checkNotNullParameter($downloadViewModel, "$downloadViewModel");

        // The callback runs once, before any item is processed, even when nothing is selected.
        $callback.invoke();
        int index = 0;
        for (Object element : $ixnofenFiles) {
            int i = index + 1;
            // This guards against the index passing Integer.MAX_VALUE and wrapping negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Every element must be a IxnofenFile; any other type fails here with a
            // ClassCastException.
            IxnofenFile ixnofenFile = (IxnofenFile)element;
            if (ixnofenFile.isSelected()) {
                ixnofenFile.setSelected(false);
                // The position passed is the item's index in ixnofenFiles.
                $fileAdapter.refreshItem(index, ixnofenFile);
                // Only entries where isFile() is true are queued for download; other selected
                // entries are just deselected.
                if (ixnofenFile.isFile()) {
                    int flags = DownloadService.FLAGS;
                    $downloadService.download(ixnofenFile, null, new DownloadFileCoroutine($downloadViewModel, null));
                }
                // The counter drops once for every deselected entry, whether or not it was
                // downloaded.
                $count.element--;
            }
            index = i;
        }
    }
}
