/*
 * Fetches the view model's current page and binds the files into the list through the view's
 * context, then returns the fetch result unchanged.
 */
package app.file

import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import ixnofen.api.IxnofenApi

suspend fun pageLoadTask(binder: FileListViewModel, view: RecyclerView): Result<List<IxnofenFile>> {
    val result = IxnofenApi.fetchFiles(binder.page)
    result.onSuccess { fileList ->
        if (fileList.isNotEmpty()) {
            view.context.run { FileListViewModel.bindPage(binder, this, files = fileList) }
        }
    }
    return result
}
