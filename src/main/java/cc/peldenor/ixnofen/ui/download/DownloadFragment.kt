/*
 * Keeps a RecyclerView of downloads in step with DownloadQueueViewModel, which is shared across
 * the navigation graph at R.id.fileFragment. onCreate fills the downloads list from the view
 * model's stored list, then passes every item of its downloadFlow to addDownload, which either
 * puts a new row on top or refreshes an existing one. The filter key comes from the parent
 * TransmissionFragment when the view is created and again on each resume. The public fields let
 * the Java ItemClickListener instances reach the list, adapter and clipboard.
 */
package cc.peldenor.ixnofen.ui.download

import ui.adapter.DownloadAdapter
import base.BaseFragment
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.databinding.FragmentDownloadBinding
import cc.peldenor.ixnofen.ui.TransmissionFragment
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.download.ItemClickListener
import download.binding.DownloadServiceConnection
import app.download.DownloadQueueViewModel
import kotlinx.coroutines.launch
import cc.peldenor.ixnofen.app.actions.FileFilterable
import callback.ScrollableToTop
import java.util.ArrayList

class DownloadFragment : DownloadServiceConnection(), ScrollableToTop, FileFilterable {
    /**
     * Set only between onCreateView and onDestroyView, so methods using binding!!, such as
     * scrollToTop, must run while the view exists.
     */
    private var binding: FragmentDownloadBinding? = null

    private val viewModel: DownloadQueueViewModel by navGraphViewModels(R.id.fileFragment)

    /** The same view model, for the Java listeners. */
    @JvmField
    val viewModelLazy: Lazy<DownloadQueueViewModel> = navGraphViewModels(R.id.fileFragment)

    /**
     * Filled only in onCreate and addDownload, and lives as long as the fragment rather than its
     * view.
     */
    @JvmField
    val downloads = ArrayList<Download>()
    @JvmField
    val adapter = DownloadAdapter(downloads)

    /** The clipboard, where the details dialog copies a row. */
    @JvmField
    val clipboardManager: Lazy<ClipboardManager> = lazy {
        // Built on first use, because requireContext throws until the fragment is attached.
        requireContext().getSystemService(ClipboardManager::class.java)!!
    }

    val navController by lazy { findNavController() }

    override fun filterFiles(s: String?) {
        // An unchanged key is not run through the adapter's filter again.
        if (s == adapter.filterText) {
            return
        }
        adapter.itemFilter.filter(s)
    }

    override fun addDownload(download: Download) {
        // A new download goes on top: with [A, B] and a new C, the list becomes [C, A, B] and one
        // insert at 0 is notified. Any other download is found by equality, so an updated B gives
        // index 1 and refreshItem(1, B).
        val index = if (download.isInsert()) {
            downloads.add(defaultPosition, download)
            adapter.notifyItemRangeInserted(defaultPosition, 1)
            return
        } else downloads.indexOf(download)
        // indexOf gives -1 for a download that is not in the list. That equals NO_POSITION, so the
        // update is dropped.
        if (index == NO_POSITION) {
            return
        }
        adapter.refreshItem(index, download)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun scrollToTop() {
        binding!!.downloadRecyclerView.scrollToPosition(defaultPosition)
    }

    override fun onResume() {
        super.onResume()
        // Apply the parent's current search key if it differs from the adapter's
        val parent = parentFragment as TransmissionFragment
        val newText = parent.searchKey
        if (newText != adapter.filterText) {
            filterFiles(newText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = parentFragment as TransmissionFragment
        // Filtered by the key here, so onResume finds it applied.
        filterFiles(parent.searchKey)
        binding!!.downloadRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DownloadFragment.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list starts with the downloads the view model holds: the stored ones and those added since.
        lifecycleScope.launch {
            downloads.addAll(viewModel.getDownloadList())
            adapter.applyFilter()
        }
        // Collects until lifecycleScope is cancelled when the fragment is destroyed, so updates
        // keep reaching downloads while the view is gone.
        lifecycleScope.launch {
            viewModel.downloadFlow.collect { addDownload(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The two ItemClickListener instances differ only in their second argument. One serves
        // each row's download control and the other the row itself.
        adapter.run {
            scrollListening = true
            coroutineScope = this@DownloadFragment.lifecycleScope
            setDownloadControlListener(ItemClickListener(this@DownloadFragment, 0))
            setOnItemClickListener(ItemClickListener(this@DownloadFragment, 1))
        }
    }

    companion object {
        /**
         * Row index used both for inserting new downloads and for scrollToTop.
         */
        const val defaultPosition = 0
    }
}
