/*
 * Shows a full-height bottom sheet that lists the IxnofenFile entries of the folder passed in the
 * navigation arguments, with a search field and a progress indicator. The fragment binds to
 * DownloadService in onCreate, keeps the service object from its binder and unbinds in onDestroy.
 * onCreateView builds the view binding, and onViewCreated then wires the list, the scroll
 * listeners, the result observer, the back-press callback and the search watcher. Loading is
 * started only when the view model holds no result yet, and results reach the screen through the
 * observer on resultLiveData.
 */
package cc.peldenor.ixnofen.ui.analyze

import ui.adapter.IxnofenFileAdapter
import analyze.AnalyzeFolderDialogFragmentArgs
import analyze.AnalyzeFolderLambda
import analyze.IxnofenShareViewModel
import analyze.DownloadMenuClickListener
import analyze.FunctionObserver
import analyze.ItemClickListener
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.service.DownloadService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import cc.peldenor.ixnofen.databinding.ScrollableListBinding
import app.transfer.DownloadBinder
import app.download.DownloadQueueViewModel

class AnalyzeFolderDialogFragment : BottomSheetDialogFragment(), ServiceConnection {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold views after
     * they are destroyed; onViewCreated uses it with !!, which relies on onCreateView having
     * returned normally.
     */
    @JvmField var binding: ScrollableListBinding? = null

    val navArgs: AnalyzeFolderDialogFragmentArgs by navArgs()

    val analyzeViewModel by viewModels<IxnofenShareViewModel>()

    /**
     * Scoped to the back-stack entry of R.id.fileFragment, so this view model outlives the dialog
     * and is shared with other destinations in that graph.
     */
    val sharedViewModel by navGraphViewModels<DownloadQueueViewModel>(R.id.fileFragment)

    /**
     * Stays null until onServiceConnected runs, so code using it must allow for a missing service.
     */
    var downloadService: DownloadService? = null

    @JvmField val items = ArrayList<IxnofenFile>()
    /**
     * The adapter is built over the same items list this fragment holds.
     */
    @JvmField val adapter = IxnofenFileAdapter(items)

    @JvmField var selectedCount: Int = 0
    @JvmField var selectMode = false


    companion object {
        const val defaultMode = 0

        @JvmStatic
        fun showDownloadMenu(fragment: AnalyzeFolderDialogFragment, file: IxnofenFile, view: View) {
            // The popup is anchored to the tapped view and has a single item with id 0, whose
            // click is handled by DownloadMenuClickListener for that file.
            val popup = PopupMenu(fragment.requireContext(), view)
            popup.menu.add(0, 0, 0, "下载")
                .setOnMenuItemClickListener(DownloadMenuClickListener(file, fragment))
            popup.show()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_analyze_folder, container, false)
        // id is updated before each lookup, so on failure it names the missing view; for example,
        // if the progress bar is absent, id is R.id.progressbar and the exception reports that
        // resource name.
        var id = R.id.edit_search
        val edit = ViewBindings.findChildViewById<View>(view, id) as EditText?
        if (edit != null) {
            id = R.id.fileRecyclerView
            val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
            if (list != null) {
                id = R.id.progressbar
                val progress = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator?
                if (progress != null) {
                    // Assumes the layout root is a NestedScrollView; any other root type throws
                    // ClassCastException here.
                    val root = view as NestedScrollView
                    binding = ScrollableListBinding(
                        root,
                        edit,
                        list,
                        progress
                    )
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }




    //始终以完全展开的形式弹出
    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            // MATCH_PARENT makes the sheet container fill the window instead of wrapping its
            // content.
            bottomSheet.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val windowHeight = Resources.getSystem().displayMetrics.heightPixels
        // The peek height is 70% of the whole display height, e.g. 2000 px gives 1400 px.
        behavior.peekHeight = (windowHeight * 0.7f).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        val manager: RecyclerView.LayoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        b.list.layoutManager = manager
        b.list.adapter = adapter
        // The same listener type is attached to both the RecyclerView and the outer
        // NestedScrollView, so scrolling in either one reaches it.
        b.list.addOnScrollListener(cc.peldenor.ixnofen.ui.analyze.NextPageScrollListener(1, this))
        (view as NestedScrollView).setOnScrollChangeListener(cc.peldenor.ixnofen.ui.analyze.NextPageScrollListener(1, this))

        analyzeViewModel.resultLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                0,
                AnalyzeFolderLambda(this, 0)
            )
        )

        // A result kept by the view model, for example after a configuration change, is reused
        // instead of triggering a second load.
        if (analyzeViewModel.resultLiveData.value == null) analyzeViewModel.loadFile(
            ctx = requireContext(),
            folder = navArgs.file
        )

        // Registered with the fragment as owner, so the callback is removed when the fragment is
        // destroyed rather than when its view is.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            onBackPressed = AnalyzeFolderLambda(this, 1)
        )

        binding!!.editSearch.addTextChangedListener(FolderFilterWatcher(1, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding happens in onCreate to pair with unbindService in onDestroy; BIND_AUTO_CREATE
        // starts the service if it is not already running.
        val intent = Intent(requireContext(), DownloadService::class.java)
        requireContext().bindService(
            intent,
            this,
            Context.BIND_AUTO_CREATE,
        )

        adapter.setOnItemLongClickListener(
            ItemClickListener(
                0,
                this
            )
        )
        adapter.setOnItemClickListener(
            ItemClickListener(
                1,
                this
            )
        )
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast requires the binder to be a DownloadBinder and fails for any other binder.
        val binder = service as DownloadBinder
        downloadService = binder.service
    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unbindService(this)
    }
}
