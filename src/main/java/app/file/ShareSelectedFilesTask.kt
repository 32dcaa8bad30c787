/*
 * Builds one text block from the share links of the selected files and either copies it to the
 * clipboard or sends it to a share chooser. Each selected file's link is resolved on the IO
 * dispatcher. On success the file is deselected, its row is refreshed, and its name, link and any
 * password are appended. ShareSelectedFilesTask wraps the function as a coroutine body that takes
 * a scope.
 */
package app.file

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.fragment.app.Fragment
import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixnofen.api.IxnofenApi
import ui.adapter.IxnofenFileAdapter

suspend fun shareSelectedFiles(
    clipboard: ClipboardManager?,
    activity: Fragment,
    files: List<IxnofenFile>,
    listAdapter: IxnofenFileAdapter
) {
    // Counts only files whose link resolved; failed files are skipped and stay selected.
    var found = 0

    val sharingStr = StringBuilder()
    // Loops by index because the adapter refresh needs each row's position.
    for (i in files.indices) {
        val file = files[i]
        if (file.isSelected) {
            val result = withContext(Dispatchers.IO) { resolveFile(file) }
            result.onSuccess { url ->
                found++
                file.isSelected = false
                listAdapter.refreshItem(i, file)
                sharingStr.append(file.fileName).append("\n")
                // Files get their link through fileUrl, while folders use the url field as it is.
                if (file.isFile) sharingStr.append(IxnofenApi.fileUrl(url)) else sharingStr.append(url.url)
                if (url.hasPwd == 1) {
                    sharingStr.append("\n").append(url.pwd)
                }
                // The separator is left out only after the last file of the whole list, not after
                // the last file that was shared.
                if (i != files.size - 1) sharingStr.append("\n") // 换行分隔
            }
        }
    }
    val sharingInfo = sharingStr.toString()
    // 使用ClipboardManager写入剪切板
    if (clipboard != null) {
        val clip = ClipData.newPlainText("urls", sharingInfo)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show(found.toString() + "个文件分享地址已复制")
    } else {
        val intent = Intent.createChooser(
            createShareIntent(sharingInfo),
            "分享到"
        )
        activity.startActivity(intent)
    }
}

/**
 * The coroutine body the file menu launches: [shareSelectedFiles] with these arguments.
 * [completion], the continuation the Java callers hand in, is unused.
 */
class ShareSelectedFilesTask(
    private val clipboard: ClipboardManager?,
    private val activity: Fragment,
    private val files: List<IxnofenFile>,
    private val listAdapter: IxnofenFileAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = shareSelectedFiles(clipboard, activity, files, listAdapter)
}
