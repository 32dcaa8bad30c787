package analyze

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.service.DownloadService
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.refreshItemRange

class FolderDownloadLambda(
  private val fragment: AnalyzeFolderDialogFragment
) : suspend (CoroutineScope) -> Unit {
  /** The form the download menu launches it in: [completion] is the unused continuation of a coroutine body. */
  constructor(fragment: AnalyzeFolderDialogFragment, completion: Continuation<*>?) : this(fragment)

  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke() {
    fragment.apply {
      // Prefix up to the last "/": "a/b/c" gives "a/b/", and each fid replaces the last segment.
      val length = viewModel.shareFile.url.lastIndexOf("/") + 1
      items.forEachIndexed { index, iterator ->
        val file = iterator as IxnofenFile
        val url = viewModel.shareFile.url.substring(0, length) + file.fid
        if (file.isSelected) {
          // Selected files resolve one at a time on IO, each awaited before the next.
          val result = withContext(Dispatchers.IO) {
            ResolveFileUrlLambda(url, file).invoke()
          }
          // On failure the file stays selected and no download starts.
          result.onSuccess { downloadUrl ->
            //启动下载服务
            downloadService.startDownload(
              file, IxnofenShareFile(url, downloadUrl = downloadUrl),
              observer = DownloadObserver(this)
            )
            //刷新视图
            file.isSelected = false
            adapter.refreshItemRange(index, 1)
          }
        }
      }
    }
  }
}

/** Queues [file] of [share] with the bound service (which must be bound by now); [observer] gets the download. */
fun DownloadService?.startDownload(file: IxnofenFile, share: IxnofenShareFile, observer: DownloadObserver) =
  this!!.download(file, share) { observer(it) }
