package task

import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.service.DownloadService
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a stored [download] again (the list's control button, when it has no job): as the end of
 * app.transfer.DownloadJob, a failure marks it, and it is saved and leaves the service's jobs at the end.
 * [completion], the continuation the Java caller hands in, is unused.
 */
class DownloadTask(
    private val service: DownloadService,
    private val download: Download,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            service.startDownload(download, null)
        } catch (e: Throwable) {
            e.printStackTrace()
            // A cancelled job is not marked as failed.
            if (e !is CancellationException) {
                download.error()
                service.fail(download, e.message)
            }
        } finally {
            download.update()
            service.jobs.remove(download.fileId)
        }
    }
}
