/*
 * Analyzes a shared file on the IO dispatcher and then reacts to the outcome. ShareFileAnalyzer
 * fills resultRef. On success, the adapter row at counterRef is refreshed and a download dialog is
 * shown, and its listener reads the same resultRef. A FileAccessException redirects to folder
 * analysis, and any other failure shows a toast.
 */
package analyze

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFileDialogFragment
import cc.peldenor.ixnofen.util.ToastUtil
import app.filelist.FileAccessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** 处理文件分享 */
class FileDownloadPrompt(
    private val share: IxnofenShareFile,
    private val fragment: AnalyzeFileDialogFragment,
    private val counterRef: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The analyzer writes this holder now, and DownloadClickListener reads it later when "下载"
        // is tapped.
        val resultRef = Ref.ObjectRef<IxnofenFile>()
        // Only the analysis runs on IO. The code after withContext resumes on the caller's
        // dispatcher.
        val fileNameResult = withContext(Dispatchers.IO) { ShareFileAnalyzer(share, fragment, resultRef)() }

        // counterRef.element is read at the moment of success.
        fileNameResult.onSuccess {
            //notify item
            this.fragment.adapter.notifyItemChanged(this.counterRef.element)
            // ask and do download
            AlertDialog.Builder(this.fragment.requireActivity()).apply {
                this.setTitle(share.name)
                // With cancel disabled, the dialog closes only through its buttons.
                this.setCancelable(false)
                this.setMessage("${share.desc}\n是否立即下载该文件")
                this.setPositiveButton("下载", DownloadClickListener(this@FileDownloadPrompt.fragment, resultRef, this@FileDownloadPrompt.share))
                this.setNegativeButton("取消", null)
            }.show()
        }

        // A Result is either a success or a failure, so only one of these two blocks runs.
        fileNameResult.exceptionOrNull()?.let {
            if (it is FileAccessException) {
                // 转到文件夹解析
                try {
                    // Any exception from navigate is swallowed, so no feedback is shown on that
                    // path.
                    this.fragment.findNavController().navigate(AnalyzeFileToFolderAction(this.share))
                } catch (e: Exception) {}
            } else {
                ToastUtil.show(it.message)
            }
        }
    }

}
