/*
 * Removes the fragment's selected downloads through its download service, passing each one's list
 * index to DownloadRemoveLambda, and stops once the shared remaining-count reaches zero.
 */
package app.download

import cc.peldenor.ixnofen.ui.download.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Remove selected downloads
 */
class SelectedDownloadsHandler(
    private val fragment: DownloadFragment,
    private val remaining: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Walking backwards means removing position i leaves every lower position, still to be
        // visited, unchanged.
        for (i in fragment.downloads.size - 1 downTo 0) {
            val download = fragment.downloads[i]
            if (download.isSelected) {
                fragment.downloadService?.removeDownload(download) {
                    DownloadRemoveLambda(i, download, fragment).invoke()
                }
                // Stop once every selected download has been handled
                if (--remaining.element == 0) {
                    break
                }
            }
        }
    }
}
