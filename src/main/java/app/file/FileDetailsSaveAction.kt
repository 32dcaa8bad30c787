package app.file

import androidx.navigation.NavController
import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixnofen.api.IxnofenApi

/**
 * 执行保存动作
 */
internal suspend fun FileDetailsSaveAction(
    fragment: FileDetailsDialogFragment,
    orig: Ref.ObjectRef<String>,
    name: String,
    info: Ref.ObjectRef<String>,
    folder: NavController
) {
    val path = fragment.binding!!.pathInput.text.toString()
    // Each getOrThrow aborts the remaining updates and the folder save on failure.
    try {
        if (!fragment.getViewModel().isFile) {
            // 文件夹
            // 执行重命名
            if (!(orig.element == name && path == fragment.getViewModel().fileName)) IxnofenApi.renameFolder(fragment.getViewModel().fileId, path, name).getOrThrow()
        } else {
            // The move call is skipped only when both name and path match the current values.
            if (!(orig.element == name && path == fragment.getViewModel().fileName)) {
                // 不匹配进行更新
                IxnofenApi.moveFile(fragment.getViewModel().fileId, path, name).getOrThrow()
            }
        }
        val desc = fragment.binding!!.sizeInput.text.toString()
        // Description and lock are sent only when the description text changed.
        if (desc != info.element) {
            val lock = fragment.binding!!.toggle.isChecked
            if (!fragment.getViewModel().isFile) {
                IxnofenApi.updateFolder(fragment.getViewModel().fileId, desc, lock).getOrThrow()
            } else {
                IxnofenApi.updateFile(fragment.getViewModel().fileId, desc, lock).getOrThrow()
            }
        }
        withContext(Dispatchers.Main, SaveFolderSuspend(fragment, path, folder, null) as suspend CoroutineScope.() -> Any?)
    } catch (e: Throwable) {
        e.toString()
        // Every failure ends here and is shown on the main thread.
        withContext(Dispatchers.Main, ShowErrorSuspend(e, null) as suspend CoroutineScope.() -> Any?)
    }
}

/**
 * The coroutine body the details dialog's save button launches: [FileDetailsSaveAction] with
 * these arguments.
 * [completion], the continuation the Java callers hand in, is unused.
 */
class FileDetailsSaveAction(
    private val fragment: FileDetailsDialogFragment,
    private val orig: Ref.ObjectRef<String>,
    private val name: String,
    private val info: Ref.ObjectRef<String>,
    private val folder: NavController,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FileDetailsSaveAction(fragment, orig, name, info, folder)
}
