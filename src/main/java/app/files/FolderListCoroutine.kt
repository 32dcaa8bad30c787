/*
 * Fills the upload dialog's path dropdown: folder names are built from the items on the IO
 * dispatcher, then set as the dropdown's choices back on the caller's context.
 */
package app.files

import app.file.folderNames
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder
import cc.peldenor.ixnofen.ui.upload.UploadFileDialogFragment
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderListCoroutine(
    private val fragment: UploadFileDialogFragment,
    private val items: List<*>
) {

    suspend operator fun invoke() {
        val folders = withContext(Dispatchers.IO) { folderNames(items as MutableList<IxnofenFolder>) }
        val textView = fragment.binding!!.inputLayout.editText as MaterialAutoCompleteTextView
        textView.setSimpleItems(folders)
        // With no stored path the lookup gives null, and the field keeps its current text.
        val keys = fragment.mmkv.getString("upload_path", null)
        keys?.let {
            fragment.binding!!.inputLayout.editText!!.setText(it)
        }
    }

}
