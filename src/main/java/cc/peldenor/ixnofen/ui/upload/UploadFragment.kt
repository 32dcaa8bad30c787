/*
 * Shows the upload list in a RecyclerView and keeps it in step with the shared view model and with
 * per-item state events. uploadList is the adapter's backing list. The live-data observer replaces
 * all of its contents and reapplies the filter. onUploadStateChanged puts inserts at the front and
 * refreshes existing rows in place. The search text comes from the parent TransmissionFragment,
 * read when the view is created and checked again on each resume.
 */
package cc.peldenor.ixnofen.ui.upload

import ui.adapter.UploadListAdapter
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.upload.Insert
import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.data.upload.UploadState
import cc.peldenor.ixnofen.ui.TransmissionFragment
import cc.peldenor.ixnofen.databinding.ViewGroupSwitchBinding
import cc.peldenor.ixnofen.app.actions.FileFilterable
import listener.UploadStateListener
import app.files.UploadItemCallback
import app.files.UploadListViewModel

class UploadFragment : BaseFragment(), UploadStateListener, FileFilterable {

    /**
     * Set only between onCreateView and onDestroyView; the !! uses below assume the view still
     * exists.
     */
    private var binding: ViewGroupSwitchBinding? = null

    // Shared with the other fragments of the file navigation graph
    val viewModel: UploadListViewModel by navGraphViewModels(R.id.fileFragment)
    @JvmField
    val uploadList = ArrayList<Upload>()
    @JvmField
    val adapter = UploadListAdapter(uploadList)
    private val navController by lazy { findNavController() }

    /** The clipboard, where the row menu and the details dialog copy a link or a row. */
    @JvmField
    val clipboardManager: Lazy<ClipboardManager> = lazy {
        // Lazy, so requireContext runs on first use, after the fragment is attached; the !! throws
        // if no clipboard service is returned.
        requireContext().getSystemService(ClipboardManager::class.java)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_upload, container, false)
        // If the layout lacks the RecyclerView, this fails with the missing resource name rather
        // than a bare null.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.uploadRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(root.resources.getResourceName(R.id.uploadRecyclerView))
            )
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        val binding = ViewGroupSwitchBinding(root as FrameLayout, recyclerView, 1)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Unlike the checked test in onViewCreated, this cast throws if the parent is any other
        // fragment.
        val parent = parentFragment as TransmissionFragment
        val query = parent.searchKey
        // Filters again only when the parent's search text differs from the adapter's, for example
        // after a search made while this page was paused.
        if (adapter.filterText != query) {
            filterFiles(query)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = parentFragment
        if (parent is TransmissionFragment) {
            adapter.filterText = parent.searchKey
        }
        val recyclerView = binding!!.panel as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Each emission replaces the whole list, so the current filter text must be applied again.
        viewModel.getUploadLiveData().observe(viewLifecycleOwner) { uploads ->
            uploadList.clear()
            uploadList.addAll(uploads)
            adapter.applyFilter()
        }
    }

    override fun filterFiles(query: String?) {
        adapter.filter.filter(query)
    }

    override fun onUploadStateChanged(uploadState: UploadState) {
        // Skip updates while the view is gone or the list is being laid out
        if (((binding ?: return).panel as RecyclerView).isComputingLayout) return;
        if (uploadState !is Insert) {
            // indexOf matches by Upload.equals; -1 means the upload is not listed and the event is
            // ignored.
            val position = uploadList.indexOf(uploadState.upload)
            if (position != -1) {
                adapter.refreshItem(position, uploadState.upload)
            }
        } else {
            // New uploads go first, and notifying the single inserted row at 0 animates only that
            // row.
            uploadList.add(0, uploadState.upload)
            adapter.notifyItemRangeInserted(0, 1)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = adapter
        adapter.scrollListening = true
        adapter.coroutineScope = lifecycleScope
        // Both callbacks get this fragment and differ only in the second argument.
        adapter.setUploadControlListener(UploadItemCallback(this, 0))
        adapter.setOnItemClickListener(UploadItemCallback(this, 1))
    }

    override fun scrollToTop() {
        (binding!!.panel as RecyclerView).scrollToPosition(Companion.DEFAULT_POSITION);
    }

    companion object {
        internal const val DEFAULT_POSITION = 0;
    }
}

/** Java's String.concat, as the view lookup above writes it. */
private fun String.concat(suffix: String): String = this + suffix
