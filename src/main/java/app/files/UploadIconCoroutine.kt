/*
 * Copies the file info's icon onto the received upload before adding it to the dialog fragment's
 * upload list view model.
 */
package app.files

import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.ui.upload.UploadFileDialogFragment

class UploadIconCoroutine(
    private val fileInfo: FileInfo,
    private val fragment: UploadFileDialogFragment
) : suspend (Upload) -> Unit {

    override suspend fun invoke(uploadItem: Upload) {
        uploadItem.icon = fileInfo.icon
        fragment.uploadListViewModel.value.addUpload(uploadItem)
    }
}
