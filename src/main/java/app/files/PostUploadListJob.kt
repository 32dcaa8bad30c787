/*
 * Loads recent uploads on the IO dispatcher into the view model's uploadLiveData. A null result
 * becomes an empty list.
 */
package app.files

import cc.peldenor.ixnofen.data.upload.Upload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostUploadListJob(
    private val viewModel: UploadListViewModel
) {

    suspend operator fun invoke() {
        viewModel.uploadLiveData.value =
            withContext(
                Dispatchers.IO, RecentUploadsQuery(2, null) as suspend CoroutineScope.() -> MutableList<Upload>?
            ) ?: ArrayList()
    }
}
