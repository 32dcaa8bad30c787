/*
 * Fetches the view model's current page and binds non-empty results. ShowListTask wraps this so
 * the next-page loader can construct it and then invoke it.
 */
package app.file

import androidx.recyclerview.widget.RecyclerView
import ixnofen.api.IxnofenApi

internal suspend fun FileListViewModel.showListTask(rv: RecyclerView) : Result<Any?> {
    val objects = IxnofenApi.fetchList(page)
    // An empty list and a failure both skip bind. The caller gets the raw Result either way.
    objects.fold(
        onSuccess = {
            if (it.isNotEmpty()) {
                bind(rv.context, it)
            }
        },
        onFailure = {
        }
    )
    return objects
}

/** [showListTask] in the form the next-page loader calls it: built, then invoked. */
internal class ShowListTask(private val binder: FileListViewModel, private val rv: RecyclerView) {
    suspend operator fun invoke(): Result<Any?> = binder.showListTask(rv)
}
