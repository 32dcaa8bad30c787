/*
 * Runs the file-details share task on the IO dispatcher and shows its outcome as a toast.
 */
package app.file

import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cc.peldenor.ixnofen.util.ToastUtil

suspend fun showFileDetailsCoroutine(fragment: FileDetailsDialogFragment, fileName: String) {
    val task: Result<Any?> = withContext(Dispatchers.IO) { fileDetailsShareTask(fragment, fileName) }
    if (task.isSuccess) {
        ToastUtil.show(task.getOrThrow() as String)
    }
    // A Result is either success or failure, so exactly one of the two toasts is shown.
    if (task.exceptionOrNull() != null) {
        ToastUtil.show(task.exceptionOrNull()!!.message)
        // revert the switch to its previous state
        fragment.binding!!.toggle.isChecked = !fragment.binding!!.toggle.isChecked
    }
}
