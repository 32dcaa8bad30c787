package app.file

import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches off the main thread, then updates state on the caller's context. The page counter and
 * isLoaded change whether the fetch succeeded or failed.
 */
fun loadNextPageTask(scope1FileListState: PageBinder, recyclerView: RecyclerView): suspend CoroutineScope.() -> Unit = {
    val result = withContext(Dispatchers.IO) {
        ShowListTask(scope1FileListState, recyclerView).invoke()
    }
    scope1FileListState.page.page++
    result.onSuccess {
        // The success value is cast to the file list without a check.
        val list = it as List<IxnofenFile>
        if (list.isEmpty()) {
            // An empty page means there is nothing more to load
            scope1FileListState.isEnd = true
        } else {
            scope1FileListState.files.addAll(list)
            val itemCount = recyclerView.adapter!!.itemCount
            recyclerView.adapter!!.notifyItemRangeInserted(itemCount, list.size + itemCount)
        }
    }
    scope1FileListState.isLoaded = true
}
