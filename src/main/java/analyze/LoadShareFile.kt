/*
 * Loads one batch of share-file entries off the calling thread, gives each entry a type icon and
 * appends the batch to the view model's result list. Each non-empty batch moves the step counter
 * on. loadShareFile does the work, and LoadShareFileTask wraps it as a suspend lambda so it can be
 * launched.
 */
package analyze

import android.content.Context
import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.util.LocalFiles
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadShareFile(
    res: IxnofenShareViewModel,
    shareFile: IxnofenShareFile,
    context: Context
) {
    // The loader runs on the IO dispatcher, and its Result is handled back in the caller's
    // context, where the LiveData writes below happen.
    val fetchResult = withContext(Dispatchers.IO) { ShareFileLoader(shareFile, res)() }
    fetchResult.onSuccess { container ->
        if (container.size < 50) {
            res.isLoading = true
        }
        if (container.isNotEmpty()) {
            for (element in container) {
                element.iconDrawable = LocalFiles.typeIcon(context, element.icon)
            }
            // The first non-empty batch starts the list. Later batches are added to the same list,
            // and assigning it again still notifies observers.
            if (res.resultLiveData.value == null) {
                res.resultLiveData.value = container.toMutableList()
            } else {
                res.resultLiveData.value = res.resultLiveData.value!!.apply { addAll(container) }
            }
            res.loadStep++
        }
    }

    fetchResult.onFailure {
        // A failure shows the toast and an empty list only when loadStep is 1. At any other step
        // the existing results stay as they are.
        if (res.loadStep == 1) {
            res.isLoading = true
            ToastUtil.show("获取资源失败")
            res.resultLiveData.value = mutableListOf()
        }
    }

    // canLoad is set again after success, failure or an empty batch alike.
    res.canLoad = true
}

/**
 * The coroutine body [IxnofenShareViewModel.loadFile] launches: [loadShareFile] with these
 * arguments. [completion], the continuation the Java caller hands in, is unused.
 */
class LoadShareFileTask(
    private val res: IxnofenShareViewModel,
    private val shareFile: IxnofenShareFile,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadShareFile(res, shareFile, context)
}
