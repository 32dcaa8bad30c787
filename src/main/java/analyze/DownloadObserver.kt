/*
 * Passes each download it receives to the folder dialog's shared download list.
 */
package analyze

import app.download.DownloadQueueViewModel
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment

class DownloadObserver(private val fragment: AnalyzeFolderDialogFragment) {
    /**
     * Throws ClassCastException if sharedViewModel.value is not a DownloadQueueViewModel.
     */
    suspend operator fun invoke(download: Download) {
        (fragment.sharedViewModel.value as DownloadQueueViewModel).addDownload(download)
    }
}
