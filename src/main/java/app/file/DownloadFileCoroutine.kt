package app.file

import app.download.DownloadQueueViewModel
import cc.peldenor.ixnofen.data.download.Download
import kotlin.coroutines.Continuation

/**
 * Hands the download straight to the queue view model.
 */
suspend fun downloadFile(downloader: DownloadQueueViewModel, download: Download) {
    downloader.addDownload(download)
}

/**
 * The block the download service runs with each download it creates: [downloadFile].
 * [completion], the continuation the Java callers hand in, is unused.
 */
class DownloadFileCoroutine(private val downloader: DownloadQueueViewModel, completion: Continuation<*>?) : suspend (Download) -> Unit {
    override suspend fun invoke(download: Download) = downloadFile(downloader, download)
}
