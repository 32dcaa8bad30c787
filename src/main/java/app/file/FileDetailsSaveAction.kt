/*
 * Saves the details dialog's edits: it sends the name and description, then the password setting,
 * each only if changed, and on success switches to the main thread to run SaveFolderSuspend. A
 * failed request, raised by getOrThrow, instead runs ShowErrorSuspend on the main thread. The
 * class below wraps this function as a launchable coroutine body.
 */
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
    oldDescription: Ref.ObjectRef<String>,
    description: String,
    oldPassword: Ref.ObjectRef<String>,
    navController: NavController
) {
    val path = fragment.binding!!.pathInput.text.toString()
    try {
        if (!fragment.getArgs().isFile) {
            // 文件夹
            // 执行重命名
            if (!(oldDescription.element == description && path == fragment.getArgs().fileName)) IxnofenApi.renameFolder(fragment.getArgs().fileId, path, description).getOrThrow()
        } else {
            // Skipped only when both description and name match the old values; changing just one
            // still sends both, e.g. a new description with the same name.
            if (!(oldDescription.element == description && path == fragment.getArgs().fileName)) {
                // 不匹配进行更新
                IxnofenApi.saveFileDescription(fragment.getArgs().fileId, path, description).getOrThrow()
            }
        }
        val password = fragment.binding!!.sizeInput.text.toString()
        // Only changed text triggers this request; flipping the toggle while the text stays the
        // same sends nothing.
        if (password != oldPassword.element) {
            val hasPassword = fragment.binding!!.toggle.isChecked
            if (!fragment.getArgs().isFile) {
                IxnofenApi.setFolderPassword(fragment.getArgs().fileId, password, hasPassword).getOrThrow()
            } else {
                IxnofenApi.setFileShare(fragment.getArgs().fileId, password, hasPassword).getOrThrow()
            }
        }
        // Reached only if every request above succeeded, since each getOrThrow jumps to the catch
        // on failure.
        withContext(Dispatchers.Main, SaveFolderSuspend(fragment, path, navController, null) as suspend CoroutineScope.() -> Any?)
    } catch (e: Throwable) {
        e.toString()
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
    private val oldDescription: Ref.ObjectRef<String>,
    private val description: String,
    private val oldPassword: Ref.ObjectRef<String>,
    private val navController: NavController,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = FileDetailsSaveAction(fragment, oldDescription, description, oldPassword, navController)
}
