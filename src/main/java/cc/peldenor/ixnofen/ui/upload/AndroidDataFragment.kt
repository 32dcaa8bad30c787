/*
 * Shows the files of one folder, taken from the navigation argument path, in a two-column grid
 * with search, pull-to-refresh and an upload action. onCreate gets the nav controller, registers
 * the result launcher and wires the adapter, which lives as long as the fragment. onCreateView
 * binds the layout and adds the menu only when the current destination is not the upload screen.
 * onViewCreated attaches the adapter, observes the selection and starts a coroutine for the
 * folder's tree URI. The view model is built from the selected files of the UploadViewModel scoped
 * to the nav graph, so that selection is shared across the graph.
 */
package cc.peldenor.ixnofen.ui.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.NavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analyze.FunctionObserver
import analyze.ItemClickListener
import androidx.viewbinding.ViewBindings
import app.actions.ListStateLambda
import callback.ScrollableToTop
import cc.peldenor.ixnofen.app.actions.FileFilterable
import cc.peldenor.ixnofen.databinding.RefreshListBinding
import app.files.SafPermissionCoroutine
import app.files.SourceFactory
import app.input.ContentActionHandler
import base.BaseFragment
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.util.LocalFiles
import com.google.android.material.progressindicator.CircularProgressIndicator
import contract.ResultContract
import ui.adapter.FileSearchListener
import ui.adapter.FileSelectorAdapter
import handler.DestinationListener
import java.util.ArrayList
import refresh.RefreshListener
import app.files.AndroidDataFragmentArgs
import app.files.AndroidDataViewModel
import app.files.UploadViewModel

class AndroidDataFragment : BaseFragment(),
    FileFilterable, MenuProvider, ScrollableToTop {
    @JvmField
    var binding: RefreshListBinding? = null

    /**
     * The factory reads fileViewModel on first access, which happens in onViewCreated, so the
     * nav-graph entry must exist by then.
     */
    val viewModel: AndroidDataViewModel by viewModels(factoryProducer = { SourceFactory(0, fileViewModel.selectedFiles) })

    /**
     * One instance is kept per uploadFileFragment back-stack entry and shared by every fragment
     * that asks for it while that entry lives.
     */
    val fileViewModel: UploadViewModel by navGraphViewModels(
        R.id.uploadFileFragment
    )

    /** [fileViewModel] as the item clicks call it. */
    @JvmName("requireFileViewModel")
    fun getFileViewModel() = fileViewModel

    /**
     * This list backs the adapter and outlives the views, so the same items are shown again when
     * the view is recreated.
     */
    @JvmField
    val fileList = ArrayList<Any>()
    @JvmField
    val adapter = FileSelectorAdapter(0, fileList)
    val args: AndroidDataFragmentArgs by navArgs()
    lateinit var navController: NavController
    /**
     * Assigned in onCreate because activity-result launchers must be registered before the
     * fragment is started.
     */
    lateinit var register: ActivityResultLauncher<String>
    private var fromUploadFile = false

    val destinationListener = DestinationListener(1, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the fragment has no NavController, and the !! below throws if the graph
        // has no current destination yet.
        navController = NavHostFragment.findNavController(this)
        // Inside the upload screen the host already provides the menu
        fromUploadFile = navController.currentDestination!!.id == R.id.uploadFileFragment
        register = registerForActivityResult(ResultContract(2), ContentActionHandler(3, this)::onActivityResult)
        adapter.scrollListening = true
        adapter.coroutineScope = lifecycleScope
        adapter.setOnItemClickListener(ItemClickListener(4, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_android_data, container, false)
        // Holds the ID being looked up so the exception names the missing view: if the list is
        // found but not the progress bar, it names the progress bar.
        var missingId = R.id.fileRecyclerView
        val recyclerView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.progressbar
            val progressbar = ViewBindings.findChildViewById<View>(view, missingId) as CircularProgressIndicator?
            if (progressbar != null) {
                // The cast assumes the layout root is a SwipeRefreshLayout and throws
                // ClassCastException otherwise.
                binding = RefreshListBinding(view as SwipeRefreshLayout, recyclerView, progressbar, 0)

                if (!fromUploadFile) {
                    // Tying the provider to viewLifecycleOwner removes the menu when the view is
                    // destroyed.
                    requireActivity().addMenuProvider(this, viewLifecycleOwner)
                }

                return requireBinding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navController.removeOnDestinationChangedListener(destinationListener)
        requireActivity().removeMenuProvider(this)
        // Drops the view references. After this, requireBinding throws until the next
        // onCreateView.
        binding = null
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_upload_file, menu)
        val searchView = menu.findItem(R.id.search_file).actionView as SearchView
        searchView.setOnQueryTextListener(FileSearchListener(2, this))
    }

    override fun filterFiles(keyword: String?) {
        // The adapter's Filter runs asynchronously, and the keyword is passed on even when it is
        // null.
        adapter.filter.filter(keyword)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search_file -> return true
            R.id.upload_file -> {
                val bundle = Bundle()
                // The dialog gets a false external flag and no file array.
                bundle.putBoolean("external", false)
                bundle.putParcelableArray("files", null)
                navController.navigate(
                    R.id.action_global_uploadFileDialogFragment,
                    bundle,
                    null
                )
                return true
            }
            else -> return false
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws
     * NullPointerException.
     */
    private val requireBinding: RefreshListBinding get() = binding!!

    override fun scrollToTop() {
        requireBinding.list.scrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onCreate once the fragment itself is gone.
        register.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two columns.
        val manager = GridLayoutManager(
            requireContext(),
            2
        )

        // The view is new each time but the adapter is not, so it is attached again here on every
        // view creation.
        requireBinding.list.layoutManager = manager
        requireBinding.list.adapter = adapter

        viewModel.selectedLiveData.observe(
            viewLifecycleOwner, FunctionObserver(9, ListStateLambda(3, this))
        )

        // The same URI is given to both the coroutine and the refresh listener.
        val uri = LocalFiles.treeUriOf(args.path)
        // This uses the fragment's scope, not the view's, so the block survives view recreation
        // and is cancelled only when the fragment is destroyed.
        lifecycleScope
            .launchWhenCreated(SafPermissionCoroutine(this, uri))

        requireBinding.refreshLayout.setOnRefreshListener(
            RefreshListener(
                this, uri
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
