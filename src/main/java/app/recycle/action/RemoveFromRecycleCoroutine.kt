/*
 * Restores or deletes one recycle bin file, with the action run on Dispatchers.IO. It then shows
 * the message and, on success, removes the file from the fragment's adapter; the class wraps this
 * as a suspend lambda that a caller can launch.
 */
package app.recycle.action

import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFromRecycle(
        fragment: RecycleBinFragment,
        file: IxnofenFile,
        restore: Boolean,
        position: Int
) {
    // withContext suspends until the IO work returns its Result, so the code below runs back on
    // the caller's context.
    val result = withContext(Dispatchers.IO) {
        fileActionCoroutine(file, restore)
    }
    result.onSuccess { message ->
        ToastUtil.show(message)
        // The index is looked up in fragment.files when the result arrives, not taken from the
        // position parameter.
        fragment.adapter.removeItem(fragment.files.indexOf(file), file)
    }

    result.onFailure {
        ToastUtil.show(it.message)
    }
}

/**
 * The coroutine body the single-file restore/delete confirmation launches: [removeFromRecycle].
 * [completion], the continuation the Java caller hands in, is unused.
 */
class RemoveFromRecycleCoroutine(
    private val file: IxnofenFile,
    private val restore: Boolean,
    private val fragment: RecycleBinFragment,
    private val position: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeFromRecycle(fragment, file, restore, position)
}
