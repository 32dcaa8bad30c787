package cc.peldenor.ixnofen.ui.recycle

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.databinding.LoadingListBinding
import cc.peldenor.ixnofen.util.ToastUtil
import app.recycle.action.RecycleBinViewModel
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import com.google.android.material.progressindicator.CircularProgressIndicator
import ixnofen.api.IxnofenApi
import ixnofen.api.RecycleListLoader

/** The recycle bin's views under their layout ids (fragment_recycle_bin). */
val LoadingListBinding.fileRecyclerView: RecyclerView get() = list
val LoadingListBinding.progressbar: CircularProgressIndicator get() = progress

/**
 * The files of the recycle bin, loaded once per view model ([RecycleBinViewModel.recycleBinFiles]); a
 * failed load shows its message and gives an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun RecycleBinViewModel.getRecycleBinFiles(context: Context): LiveData<List<IxnofenFile>> {
    val job = recycleBinFiles ?: IxnofenApi.execute(RecycleListLoader(context, null) as suspend () -> Result<Any>).map { result ->
        result.exceptionOrNull()?.let { ToastUtil.show(it.message) }
        result.getOrNull() as List<IxnofenFile>? ?: emptyList()
    }.also { recycleBinFiles = it }
    return job as LiveData<List<IxnofenFile>>
}
