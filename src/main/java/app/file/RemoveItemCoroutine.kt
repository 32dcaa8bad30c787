/*
 * Moves a file to the recycle bin, then on success toasts the result and drops the file from the
 * adapter; RemoveItemCoroutine wraps this as a suspend lambda.
 */
package app.file

import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.adapter.IxnofenFileAdapter

suspend fun removeItemCoroutine(file:IxnofenFile , files:MutableList<IxnofenFile>, position:Int , adapter:IxnofenFileAdapter) {

    // Only deleteItem runs on Dispatchers.IO; the toasts and adapter update run in the caller's
    // context.
    val result = withContext(Dispatchers.IO) {
        deleteItem(file)
    }
    if (result.isSuccess) {
        ToastUtil.show(result.getOrNull().toString())
        // The index comes from indexOf, not from position, and is -1 if the file is absent.
        adapter.removeItem(files.indexOf(file), file)
    }
    result.exceptionOrNull()?.let {
        ToastUtil.show(it.message)
    }
}

/**
 * The coroutine body the delete confirmation launches: [removeItemCoroutine] with these arguments.
 * [completion], the continuation the Java callers hand in, is unused.
 */
class RemoveItemCoroutine(
    private val file: IxnofenFile,
    private val files: MutableList<IxnofenFile>,
    private val position: Int,
    private val adapter: IxnofenFileAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeItemCoroutine(file, files, position, adapter)
}
