package app.files

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.textfield.I1Il1IIlI1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectionViewModel(
    val selected: List<*>
) : ViewModel() {
    val selectedLiveData = MutableLiveData<List<*>?>()
    private var firstLoad = true
    suspend fun loadSelected(context: Context, tree: I1Il1IIlI1_2) {
        // Only the first call loads. The flag is cleared before suspending, so a second call made
        // while loading also returns.
        if (!firstLoad)
            return
        firstLoad = false
        val list = withContext(Dispatchers.IO, DocumentListLoader(context, tree, this))
        this.selectedLiveData.I1l1l1II1l1(list)
    }

}
