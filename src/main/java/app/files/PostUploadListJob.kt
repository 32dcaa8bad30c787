package app.files

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostUploadListJob(
    private val viewModel: UploadListViewModel
) {

    suspend operator fun invoke() {
        // A null query result becomes an empty list, so null is never passed on from here.
        viewModel.uploadLiveData.I1l1l1II1l1(
            withContext(
                Dispatchers.IO, RecentUploadsQuery()
            ) ?: ArrayList()
        )
    }
}
