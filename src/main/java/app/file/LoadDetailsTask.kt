package app.file

import app.download.DownloadHolder
import app.navigation.NavController
import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixnofen.api.IxnofenApi

internal suspend fun FileDetailsDialogFragment.loadDetailsTask(
    urlState: DownloadHolder,
    nameState: DownloadHolder,
    navCtl: NavController
) {
    // Failures from either branch, including getOrThrow, are logged on the main thread instead of
    // propagating.
    try {
        // The flag chooses between separate URL and name requests and a single download-URL
        // request.
        if (viewModel.flag) {
            val downloadLinkUrl = IxnofenApi.fetchFileUrl(viewModel.id)
            val downloadLinkName = IxnofenApi.fetchFileName(viewModel.id)
            // Both requests complete before either result is unwrapped
            val url = downloadLinkUrl.getOrThrow()
            val name = downloadLinkName.getOrThrow()
            urlState.value = name

            withContext(Dispatchers.Main) {
                updateNameCoroutine(nameState, url, name)
            }
        } else {
            // getOrThrow sends a failed request straight to the catch block.
            val downloadLinkUrl = IxnofenApi.fetchDownloadUrl(viewModel.id).getOrThrow()

            withContext(Dispatchers.Main) {
                updateDetail(nameState, downloadLinkUrl, urlState)
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            logThrowableCoroutine(e, navCtl)
        }
    }

}
