package analyze

import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment
import cc.peldenor.ixnofen.util.ToastUtil
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderFileDownloader(private val fragment: AnalyzeFolderDialogFragment, private val file: IxnofenFile) : suspend (CoroutineScope) -> Unit {
    /** The form the download menu launches it in: [completion] is the unused continuation of a coroutine body. */
    constructor(fragment: AnalyzeFolderDialogFragment, file: IxnofenFile, completion: Continuation<*>?) : this(fragment, file)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val shareLink = fragment.viewModel.shareFile.url
        // Keep the share link up to and including its last slash
        val shareDomain = shareLink.substring(0, shareLink.lastIndexOf("/") + 1)
        // For link "x/y/abc" and fid "f1" this gives "x/y/f1"; a link without a slash gives just
        // the fid.
        val url = shareDomain + file.fid
        // The folder URL is resolved on the IO dispatcher.
        val result = withContext(Dispatchers.IO) { ResolveFolderUrlLambda(url, file)() }
        if (result.isSuccess) {
            val dlUrl = result.getOrNull()!!
            fragment.downloadService.downloadFile(file, IxnofenShareFile(url, dlUrl = dlUrl), FetchContinuation(fragment, null))
        }
        // A failed resolve is shown as a toast, not thrown; on success this is null.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            ToastUtil.show(exception.message)
        }
    }
}

/** The shared folder's link, which the folder dialog's downloads read as its view model's. */
val AnalyzeFolderDialogFragment.viewModel: AnalyzeFolderDialogFragmentArgs get() = navArgs

/** The shared folder dialog's "下载" menu item: [FileMenuClickListener]. */
typealias DownloadMenuClickListener = FileMenuClickListener

/**
 * The observer a single download of a shared folder's file hands to the download service: the
 * new download goes into the shared download list ([DownloadStateLambda]). [completion] is unused.
 */
class FetchContinuation(private val fragment: AnalyzeFolderDialogFragment, completion: Continuation<*>?) :
    suspend (Download) -> Unit {
    override suspend fun invoke(download: Download) = DownloadStateLambda(fragment)(download)
}
