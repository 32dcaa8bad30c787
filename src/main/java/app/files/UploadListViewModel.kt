package app.files

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.peldenor.ixnofen.data.upload.Upload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadListViewModel : ViewModel() {

    /** The page the upload screen shows (0 search, 1 files, 2 classification). */
    val selectLiveData = MutableLiveData<Int>()

    lateinit var uploadLiveData: MutableLiveData<MutableList<Upload>?>
    suspend fun addUpload(upload: Upload) {
        // Once created, new uploads go in place at index 0 without querying again.
        if (::uploadLiveData.isInitialized) {
            upload.toString()
            if (this.uploadLiveData.value == null) {
                uploadLiveData.value = mutableListOf(upload)
            } else
                this.uploadLiveData.value!!.add(0, upload)
            return
        }
        // The live data is created before suspending, so a call made meanwhile takes the branch
        // above. Its value is then kept ahead of the queried list.
        uploadLiveData = MutableLiveData()
        val list = withContext(Dispatchers.IO, UploadListLoader(2, null) as suspend CoroutineScope.() -> MutableList<Upload>)
        // The queried table already holds the new row, stored before this call: this copy, with its
        // icon, takes its place.
        list.removeAll { it.fileId == upload.fileId }
        list.add(0, upload)
        if (uploadLiveData.value != null) {
            uploadLiveData.value!!.addAll(list)
        } else {
            uploadLiveData.value = list
        }
    }

    /**
     * The uploads the upload list observes. When no upload made them yet, they are made here and filled with
     * the stored uploads ([PostUploadListJob]).
     */
    @JvmName("uploadList")
    @Suppress("UNCHECKED_CAST")
    fun getUploadLiveData(): LiveData<MutableList<Upload>> {
        if (!::uploadLiveData.isInitialized) {
            uploadLiveData = MutableLiveData()
            viewModelScope.launch { PostUploadListJob(this@UploadListViewModel)() }
        }
        // Its value is never set to null (the stored list is at least empty).
        return uploadLiveData as LiveData<MutableList<Upload>>
    }
}
