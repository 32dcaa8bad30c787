package app.file

import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.adapter.IxnofenFileAdapter

/**
 * Fetches off the main thread, then updates state on the caller's context. The page counter and
 * the end flag change on success only; isLoaded is set again whether the fetch succeeded or failed.
 */
fun loadNextPageTask(scope1FileListState: FileListViewModel, recyclerView: RecyclerView): suspend CoroutineScope.() -> Unit = {
    val result = withContext(Dispatchers.IO) {
        ShowListTask(scope1FileListState, recyclerView).invoke()
    }
    result.onSuccess {
        scope1FileListState.page.page++
        // The success value is cast to the file list without a check.
        val list = it as List<IxnofenFile>
        if (list.isEmpty()) {
            // An empty page means there is nothing more to load
            scope1FileListState.isEnd = true
        } else {
            val itemCount = recyclerView.adapter!!.itemCount
            scope1FileListState.files.addAll(list)
            val adapter = recyclerView.adapter as IxnofenFileAdapter
            // Under a search the shown list is the filtered one: the new rows go through the filter.
            if (adapter.filterText.isNotEmpty()) adapter.applyFilter()
            else recyclerView.adapter!!.notifyItemRangeInserted(itemCount, list.size)
        }
    }
    scope1FileListState.isLoaded = true
}
