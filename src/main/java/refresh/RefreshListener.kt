/*
 * Answers a pull to refresh in the fragment's lifecycle scope: a readable folder tree goes to the
 * view model to be listed again, otherwise the spinner is stopped here.
 */
package refresh

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment
import kotlinx.coroutines.launch

/** Pull to refresh of an AndroidDataFragment: lists its folder ([uri]) again, when it may be read. */
class RefreshListener(private val fragment: AndroidDataFragment, private val uri: Uri) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.lifecycleScope.launch {
            val context = fragment.requireContext()
            val tree = DocumentFile.fromTreeUri(context, uri)!!
            if (tree.canRead()) {
                fragment.viewModel.refresh(context, tree)
            } else {
                // Nothing else would end this refresh; a null binding means the view is already
                // gone.
                fragment.binding?.refreshLayout?.isRefreshing = false
            }
        }
    }
}
