/*
 * Removes one download through the fragment's download service, whose completion callback runs
 * DownloadRemoveLambda with the given index and download.
 */
package app.download

import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.ui.download.DownloadFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Remove a download
 */
class RemoveDownloadCoroutine(
    private val fragment: DownloadFragment, private val download: Download, private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        // If the fragment has no download service, nothing is removed and the callback never runs.
        fragment.downloadService?.removeDownload(download) {
            DownloadRemoveLambda(index, download, fragment).invoke()
        }
    }

}
