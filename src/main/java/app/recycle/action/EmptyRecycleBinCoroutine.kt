/*
 * Empties or restores the whole recycle bin in one request on the IO dispatcher. On success it
 * shows the returned message and clears the fragment's list; on failure it shows only the error
 * message.
 */
package app.recycle.action

import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun emptyRecycleBin(fragment: RecycleBinFragment, restore: Boolean) {
    val clearResult = withContext(Dispatchers.IO) { clearRecycleBin(restore) }
    if (clearResult.isSuccess) {
        ToastUtil.show(clearResult.getOrThrow())
        fragment.files.clear()
        fragment.adapter.notifyDataSetChanged()
    }
    // A failed result skips the success branch and lands here, so each call shows exactly one
    // toast.
    clearResult.exceptionOrNull()?.also {
        ToastUtil.show(it.message)
    }
}

/**
 * The coroutine body the empty/restore-all confirmation launches: [emptyRecycleBin].
 * [completion], the continuation the Java caller hands in, is unused.
 */
class EmptyRecycleBinCoroutine(
    private val restore: Boolean,
    private val fragment: RecycleBinFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emptyRecycleBin(fragment, restore)
}
