package app.file

import app.download.DownloadQueueViewModel
import cc.peldenor.ixnofen.data.download.Download
import kotlin.coroutines.Continuation

/**
 * This only queues the download with the handler; it starts nothing itself.
 */
internal suspend fun DownloadTaskRunner(handler: DownloadQueueViewModel, download: Download) {
    handler.addDownload(download)
}

/**
 * The block the download service runs with the download it creates: [DownloadTaskRunner].
 * [completion], the continuation the Java callers hand in, is unused.
 */
class DownloadTaskRunner(private val handler: DownloadQueueViewModel, completion: Continuation<*>?) : suspend (Download) -> Unit {
    override suspend fun invoke(download: Download) = DownloadTaskRunner(handler, download)
}
