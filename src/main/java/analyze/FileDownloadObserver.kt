package analyze

import app.download.DownloadQueueViewModel
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFileDialogFragment

class FileDownloadObserver(private val fragment: AnalyzeFileDialogFragment) {
    /**
     * The cast throws ClassCastException unless analyzeViewModel holds a DownloadQueueViewModel.
     */
    suspend operator fun invoke(download: Download) {
        (fragment.analyzeViewModel.value as DownloadQueueViewModel).addDownload(download)
    }
}

/** The observer the download prompt hands to the download service: [FileDownloadObserver]. */
fun fileDownloadObserver(fragment: AnalyzeFileDialogFragment): suspend (Download) -> Unit =
    { FileDownloadObserver(fragment)(it) }

/** The download list the share dialogs add to, read as the value of its lazy delegate: itself. */
val DownloadQueueViewModel.value: DownloadQueueViewModel get() = this
