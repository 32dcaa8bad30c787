/*
 * Walks the fragment's file list from the end and sends each selected file to fileAction on the IO
 * dispatcher, dropping it from the list and the adapter on success. A shared count of selected
 * items still left ends the loop once it reaches zero.
 */
package app.recycle.action

import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun deleteSelected(fragment: RecycleBinFragment, left: Ref.IntRef, restore: Boolean) {
    // 进行删除操作
    for (i in fragment.files.size - 1 downTo 0) {
        val file = fragment.files[i]
        if (file.isSelected) {
            val deleteResult = withContext(Dispatchers.IO) {
                fileAction(file, restore)
            }
            if (deleteResult.isSuccess) {
                fragment.files.removeAt(i)
                fragment.adapter.notifyItemRemoved(i)
            }
            // This is counted on failure too, so a failed item still brings the loop closer to its
            // early stop.
            --left.element
            // 所有选中项已处理完
            if (left.element == 0) {
                break
            }
        }
    }
}

/**
 * The coroutine body the batch restore/delete confirmation launches: [deleteSelected].
 * [completion], the continuation the Java caller hands in, is unused.
 */
class DeleteSelectedCoroutine(
    private val fragment: RecycleBinFragment,
    private val left: Ref.IntRef,
    private val restore: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteSelected(fragment, left, restore)
}
