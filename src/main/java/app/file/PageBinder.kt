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
import cc.peldenor.ixnofen.util.LocalFiles
import kotlinx.coroutines.launch

/**
 * The state of one cloud folder's list: the files loaded so far, the next page to ask for, the
 * load state shown, the search text and the selection count. Java reads the fields directly, some
 * of them under a second name ([pageRequest], [endReached], [loadingMore]).
 */
class PageBinder(val page: IxnofenPage) : ViewModel() {
    @JvmField
    val pageRequest = page

    val files = ArrayList<IxnofenFile>()
    val stateLiveData = MutableLiveData<LoadState>()

    @JvmField
    var endReached = false

    /** Ready for the next page. */
    @JvmField
    var loadingMore = false

    var isEnd: Boolean
        get() = endReached
        set(value) {
            endReached = value
        }

    var isLoaded: Boolean
        get() = loadingMore
        set(value) {
            loadingMore = value
        }

    var isEmptyResult = false

    @JvmField
    var refreshing = false

    @JvmField
    var query = ""

    @JvmField
    var selectedCount = 0

    /** Gives each file the icon of its extension; folders keep their layout's icon. */
    fun bind(context: Context, files: List<IxnofenFile>) {
        for (file in files) {
            if (file.isFile) file.iconDrawable = LocalFiles.typeIcon(context, file.icon)
        }
    }

    /** Shows the spinner and loads the folder's current page into the list. */
    fun loadPage(recyclerView: RecyclerView) {
        stateLiveData.value = Loading.INSTANCE
        viewModelScope.launch { loadFiles(recyclerView) }
    }

    companion object {
        fun bindPage(binder: PageBinder, context: Context, files: List<IxnofenFile>) = binder.bind(context, files)
    }
}
