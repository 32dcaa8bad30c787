/*
 * Lists a document tree on the IO dispatcher and posts the list to selectedLiveData. loadSelected
 * loads only once per view model, while refresh always reloads. Both set the value directly, so
 * callers must resume on the main thread.
 */
package app.files

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AndroidDataViewModel(
    @JvmField
    val selected: List<*>
) : ViewModel() {
    val selectedLiveData = MutableLiveData<List<*>?>()
    /**
     * Set to false by the first loadSelected or by any refresh; after that, loadSelected returns
     * without loading.
     */
    private var firstLoad = true
    suspend fun loadSelected(context: Context, tree: DocumentFile) {
        if (!firstLoad)
            return
        // Cleared before the suspending load, so a second call made while the first is still
        // loading also returns.
        firstLoad = false
        val list = withContext(Dispatchers.IO, DocumentListLoader(context, tree, this, null) as suspend CoroutineScope.() -> List<*>)
        this.selectedLiveData.value = list
    }

    /** Lists [tree] again, loaded before or not (pull to refresh). */
    suspend fun refresh(context: Context, tree: DocumentFile) {
        firstLoad = false
        val list = withContext(Dispatchers.IO, DocumentListLoader(context, tree, this, null) as suspend CoroutineScope.() -> List<*>)
        this.selectedLiveData.value = list
    }
}
