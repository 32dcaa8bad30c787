package app.file

import app.download.DownloadQueueViewModel
import cc.peldenor.ixnofen.data.download.Download

/**
 * Hands the download straight to the queue view model.
 */
suspend fun downloadFile(downloader: DownloadQueueViewModel, download: Download) {
    downloader.addDownload(download)
}
