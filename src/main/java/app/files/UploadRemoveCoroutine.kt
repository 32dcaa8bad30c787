/*
 * Suspend lambda that asks the upload service to remove one upload and, on success, drops it from
 * the view model's list and the adapter.
 */
package app.files

import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.ui.upload.UploadFragment
import kotlinx.coroutines.CoroutineScope

class UploadRemoveCoroutine(
    private val fragment: UploadFragment,
    private val upload: Upload,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val success = fragment.uploadService!!.removeUpload(upload)
        if(success) {
            // Local lists change only after the service confirms removal.
            val uploadList = fragment.viewModel
                .uploadLiveData.value
            uploadList?.remove(upload)
            // The adapter index is looked up again in the fragment's list instead of coming from
            // the stored position.
            fragment.adapter.removeItem(fragment.uploadList.indexOf(upload), upload)
        }
    }

}
