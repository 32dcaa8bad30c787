package app.file

import app.download.DownloadHolder
import app.navigation.FolderNavigator
import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixnofen.api.IxnofenApi

/**
 * 执行保存动作
 */
internal suspend fun FileDetailsSaveAction(
    fragment: FileDetailsDialogFragment,
    orig: DownloadHolder,
    name: String,
    info: DownloadHolder,
    folder: FolderNavigator
) {
    val path = fragment.binding!!.pathInput.text.toString()
    // Each getOrThrow aborts the remaining updates and the folder save on failure.
    try {
        if (fragment.fileInfo().isFolder) {
            // 文件夹
            // 执行重命名
            if (orig.name != name) IxnofenApi.renameFolder(fragment.fileInfo().id, name).getOrThrow()
        } else {
            // The move call is skipped only when both name and path match the current values.
            if (!(orig.name == name && path == fragment.fileInfo().name)) {
                // 不匹配进行更新
                IxnofenApi.moveFile(fragment.fileInfo().id, path, name).getOrThrow()
            }
        }
        val desc = fragment.binding!!.sizeInput.text.toString()
        // Description and lock are sent only when the description text changed.
        if (desc != info.name) {
            val lock = fragment.binding!!.toggle.isChecked
            if (fragment.fileInfo().isFolder) {
                IxnofenApi.updateFolder(fragment.fileInfo().id, desc, lock).getOrThrow()
            } else {
                IxnofenApi.updateFile(fragment.fileInfo().id, desc, lock).getOrThrow()
            }
        }
        withContext(Dispatchers.Main) {
            app.file.SaveFolderSuspend(path, folder)
        }
    } catch (e: Throwable) {
        e.toString()
        withContext(Dispatchers.Main) {
            // Every failure ends here and is shown on the main thread.
            ShowErrorSuspend(e)
        }
    }
}
