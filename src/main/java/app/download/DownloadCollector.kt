package app.download

import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.ui.download.DownloadFragment
import kotlinx.coroutines.flow.FlowCollector

/** The download page's collector of [DownloadQueueViewModel.downloadFlow]: each download goes to the page. */
class DownloadCollector(private val fragment: DownloadFragment) : FlowCollector<Download> {
    override suspend fun emit(value: Download) = fragment.addDownload(value)
}
