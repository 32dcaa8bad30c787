/*
 * Loads one page of files for a FileListViewModel and pushes the outcome into its file list, the
 * RecyclerView's IxnofenFileAdapter and stateLiveData. The fetch runs on the IO dispatcher through
 * pageLoadTask, and the updates run back on the caller's context.
 */
package app.file

import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.state.Completed
import cc.peldenor.ixnofen.data.state.Empty
import cc.peldenor.ixnofen.data.state.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.adapter.IxnofenFileAdapter

@Suppress("UNCHECKED_CAST")
suspend fun FileListViewModel.loadFiles(recyclerView: RecyclerView) {
    val result = withContext(Dispatchers.IO) { pageLoadTask(this@loadFiles, recyclerView) }
    // page.page is incremented whether the load succeeded, came back empty or failed.
    page.page++
    val files = result.getOrNull() as List<IxnofenFile>?
    if (files != null) {
        // An empty result empties the shown list too.
        if (files.isEmpty()) {
            isEmptyResult = true
            this.files.clear()
            (recyclerView.adapter as IxnofenFileAdapter).applyFilter()
            stateLiveData.value = Empty.INSTANCE
        } else {
            val adapter = recyclerView.adapter as IxnofenFileAdapter
            // The loaded files replace the current list rather than being appended before the
            // adapter refilters.
            this.files.clear()
            this.files.addAll(files)
            adapter.applyFilter()
            stateLiveData.value = Completed.INSTANCE
            // isLoaded is set only by a non-empty success.
            isLoaded = true
        }
    } else {
        val exception = result.exceptionOrNull()
        // A failure without a message falls back to a fixed text.
        val errorMessage = exception?.message ?: "加载失败了"
        stateLiveData.value = Error(errorMessage)
    }
}
