package app.file

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.data.state.LoadState
import cc.peldenor.ixnofen.data.state.Loading
import com.bumptech.glide.I1I1II111ll_2
import kotlinx.coroutines.launch

/**
 * The state of one cloud folder's list: the files loaded so far, the next page to ask for, the
 * load state shown, the search text and the selection count.
 */
class PageBinder(val page: IxnofenPage) : ViewModel() {
    val files = ArrayList<IxnofenFile>()
    val stateLiveData = MutableLiveData<LoadState>()

    /** Ready for the next page. */
    var isLoaded = false
    var isEnd = false
    var isEmptyResult = false
    var refreshing = false
    var query = ""
    var selectedCount = 0

    /** Gives each file the icon of its extension; folders keep their layout's icon. */
    fun bind(context: Context, files: List<IxnofenFile>) {
        for (file in files) {
            if (file.isFile) file.iconDrawable = I1I1II111ll_2.llllllIIll11l1(context, file.icon)
        }
    }

    fun loadPage(recyclerView: RecyclerView) {
        stateLiveData.value = Loading.INSTANCE
        viewModelScope.launch { loadFiles(recyclerView) }
    }
}
