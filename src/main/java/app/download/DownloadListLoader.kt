/*
 * Fetches the stored downloads off the main thread and publishes them, or an empty list, to the
 * view model.
 */
package app.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadListLoader(private val viewModel: DownloadQueueViewModel) {
    suspend operator fun invoke() {
        viewModel.downloadLiveData.value =
            withContext(Dispatchers.IO) { getDownloads() } ?: mutableListOf()
    }
}
