package app.file

import ui.adapter.IxnofenFileAdapter
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectedFilesCoroutine(files: MutableList<IxnofenFile>, counter: Ref.IntRef, adapter: IxnofenFileAdapter) {
    // walk backwards so removed items don't shift the indices still to visit
    for (index in files.size - 1 downTo 0) {
        val it = files[index]
        if (it.isSelected) {
            // Only the fetch runs on IO; the list removal runs back on the caller's dispatcher.
            val r: Result<Any?> = withContext(Dispatchers.IO) { deleteItemTask(it).invoke(this) }
            if (r.isSuccess) {
                val message = r.getOrThrow() as String
                adapter.removeItem(index, it)
            }
            // Counts down for every selected item, whether or not its fetch succeeded. A counter
            // starting at zero never stops the loop early.
            counter.element--
            if (counter.element == 0) break
        }
    }
}

/**
 * The coroutine body the delete confirmation of a selection launches: [selectedFilesCoroutine]
 * with these arguments.
 * [completion], the continuation the Java callers hand in, is unused.
 */
class SelectedFilesCoroutine(
    private val files: MutableList<IxnofenFile>,
    private val counter: Ref.IntRef,
    private val adapter: IxnofenFileAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectedFilesCoroutine(files, counter, adapter)
}
