package app.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cc.peldenor.ixnofen.data.download.Download
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class DownloadQueueViewModel : ViewModel() {

    lateinit var downloadLiveData: MutableLiveData<MutableList<Download>>

    /**
     * What the download list collects. [addDownload] emits nothing here: the download service hands
     * each new download to the open list itself (its owner), so an emit would show it twice.
     */
    val downloadFlow = MutableSharedFlow<Download>()

    /**
     * First call loads the stored list on the IO dispatcher; later calls prepend in place, with
     * the newest download at index 0.
     */
    suspend fun addDownload(download: Download) {
        if (this::downloadLiveData.isInitialized) {
            if (downloadLiveData.value == null) {
                downloadLiveData.value = mutableListOf(download)
            } else {
                downloadLiveData.value!!.add(0, download)
            }
        } else {
            // Assigned before suspending, so a call made during the load takes the other branch
            // and its item is merged below.
            downloadLiveData = MutableLiveData()
            val downloads = withContext(Dispatchers.IO) { getDownloads() }
            downloads.add(0, download)

            if (downloadLiveData.value == null) {
                downloadLiveData.value = downloads
            } else {
                downloadLiveData.value!!.addAll(downloads)
            }
        }
    }

    /** The downloads the download page starts with: on the first call, the stored ones ([DownloadListLoader]). */
    suspend fun getDownloadList(): MutableList<Download> {
        if (!this::downloadLiveData.isInitialized) {
            downloadLiveData = MutableLiveData()
            DownloadListLoader(this)()
        }
        return downloadLiveData.value ?: mutableListOf()
    }
}
