package app.files

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cc.peldenor.ixnofen.data.upload.FileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The local folder pages of the upload screen: the folder last listed ([files]) and the upload
 * selection ([selected]) that the listed entries are marked from.
 */
class FileSelection(
    @JvmField
    val selected: MutableList<FileInfo>
) : ViewModel() {

    /** True while a folder is being listed. */
    @JvmField
    var loading = false

    /** The name of the folder opened last. */
    val folderName = MutableLiveData<String?>()

    /** The visibility (View.VISIBLE, View.GONE) that the pages' shared progress bar should have. */
    val progressBar = MutableLiveData<Int>()

    val files = MutableLiveData<List<FileInfo>>()

    fun showProgressBar(visibility: Int) {
        progressBar.value = visibility
    }

    /** Lists the folder at [path] (FileListLoader, on the IO dispatcher) into [files]. */
    suspend fun loadFiles(context: Context, path: String) {
        loading = true
        val list = ArrayList<FileInfo>()
        withContext(Dispatchers.IO, FileListLoader(path, context, this, list, null) as suspend CoroutineScope.() -> Any?)
        files.value = list
        loading = false
    }

    /** [loadFiles] under the names the page's load and refresh call it. */
    suspend fun loadSelected(context: Context, path: String) = loadFiles(context, path)

    suspend fun resolveFolder(context: Context, path: String) = loadFiles(context, path)
}
