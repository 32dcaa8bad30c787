/*
 * Runs one thread's share of a download through chunkDownloadJob on the IO dispatcher; the caller
 * suspends until that job returns or throws.
 */
package app.transfer

import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.download.Thread
import cc.peldenor.ixnofen.service.DownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadChunk(
    download: Download,
    thread: Thread,
    downloadService: DownloadService,
    path: String
) {
    withContext(Dispatchers.IO) {
        chunkDownloadJob(download, thread, downloadService, path)
    }
}
