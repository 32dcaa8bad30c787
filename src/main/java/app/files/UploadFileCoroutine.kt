/*
 * Handles one picked file once its upload is built: copies the file's icon onto the upload and
 * adds it to the fragment's view model.
 */
package app.files

import androidx.navigation.NavController
import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.ui.upload.UploadFileFragment
import java.util.LinkedList

class UploadFileCoroutine(
    private val info: FileInfo,
    private val fragment: UploadFileFragment,
    private val index: Int,
    private val uploads: LinkedList<*>,
    private val navController: NavController
) {

    suspend operator fun invoke(upload: Upload) {
        upload.icon = info.icon
        val model = fragment.fileViewModel
        model.addUpload(upload)
        // Index is this file's position in uploads, so with three uploads only index 2 pops back.
        if(index == uploads.size - 1) {
            // Go back after the last file has been added
            navController.popBackStack()
        }
    }

}
