/*
 * Shows local files in a two-column grid for the upload flow, using a view binding that it builds
 * by hand in onCreateView. The list is filled by observing the files of the shared view model,
 * which is scoped to the upload navigation graph. A pull to refresh hands off to a content action
 * handler. A destination listener shows or hides the shared progress bar as navigation moves on,
 * and stores the folder name when the local directory screen opens. onCreate must run before
 * onCreateView, because it sets navController and uploadMode.
 */
package cc.peldenor.ixnofen.ui.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import analyze.FunctionObserver
import analyze.ItemClickListener
import app.actions.ListStateLambda
import app.input.ContentActionHandler
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import cc.peldenor.ixnofen.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import ui.adapter.FileSearchListener
import ui.adapter.FileSelectorAdapter
import base.BaseFragment
import cc.peldenor.ixnofen.app.actions.FileFilterable
import callback.ScrollableToTop
import cc.peldenor.ixnofen.databinding.RefreshListBinding
import app.files.FileSelection
import app.files.LocalFileFragmentCoroutine
import app.files.SourceFactory
import app.files.LocalFileFragmentArgs
import app.files.UploadViewModel
import java.util.ArrayList

class LocalFileFragment : BaseFragment(), MenuProvider, FileFilterable, ScrollableToTop {
    /**
     * Scoped to this fragment alone and built with the application factory, so it is separate from
     * the graph-scoped uploadViewModel.
     */
    private val fileViewModel by viewModels<UploadViewModel> {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    }
    /**
     * Scoped to the uploadFileFragment graph, so other screens in that graph share it. Its factory
     * is given uploadViewModel.selectedFiles, which reads uploadViewModel the first time this
     * model is created.
     */
    val sharedViewModel by navGraphViewModels<FileSelection>(R.id.uploadFileFragment) { SourceFactory(1, uploadViewModel.selectedFiles) }
    /** The upload screen's selection, which the entries of this page join. */
    val uploadViewModel: UploadViewModel by navGraphViewModels(R.id.uploadFileFragment)
    /**
     * Assigned in onCreate. onDestroyView reads it to detach the destination listener.
     */
    lateinit var navController: NavController
    @JvmField
    var binding: RefreshListBinding? = null
    @JvmField
    val items = ArrayList<Any>()
    /**
     * The adapter is given the items list itself, so it works on that same list.
     */
    @JvmField
    val adapter = FileSelectorAdapter(0, items)
    val args by navArgs<LocalFileFragmentArgs>()
    /**
     * True when this fragment is itself the upload destination; in that case the options menu is
     * not added.
     */
    private var uploadMode = false
    /**
     * Each branch for a screen that leaves this list sets the progress bar and then unregisters
     * the listener, so it fires once there. The localDirFragment branch keeps the listener, so
     * every folder that is entered updates folderName.
     */
    val destinationListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->
            when (destination.id) {
                R.id.listExternalFilesFragment -> {
                    sharedViewModel.showProgressBar(View.GONE)
                    controller.removeOnDestinationChangedListener(destinationListener)
                }
                R.id.sharePassSetFragment, R.id.uploadFileFragment -> {
                    sharedViewModel.showProgressBar(View.VISIBLE)
                    controller.removeOnDestinationChangedListener(destinationListener)
                }

                R.id.uploadFileDialogFragment -> {
                    sharedViewModel.showProgressBar(View.VISIBLE)
                    controller.removeOnDestinationChangedListener(destinationListener)
                }
                R.id.localDirFragment -> {
                    // With no arguments there is no name to read, so the progress bar and folder
                    // name stay as they were.
                    if (null == arguments) return@OnDestinationChangedListener
                    val folderName = arguments.getString("name")
                    sharedViewModel.showProgressBar(View.GONE)
                    sharedViewModel.folderName.value = folderName
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = findNavController()
        // The !! throws if the controller has no current destination yet.
        uploadMode = navController.currentDestination!!.id == R.id.uploadFileFragment
        adapter.setOnItemClickListener(ItemClickListener(6, this))
        adapter.scrollListening = true
        adapter.coroutineScope = lifecycleScope
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_local_file, container, false)
        // id always holds the view being looked up, so the exception below names whichever view is
        // missing. For example, if the list is found but the progress bar is not, the message
        // names progressBar.
        var id = R.id.fileRecyclerView
        val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (list != null) {
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
            if (progressBar != null) {
                // The layout root must be a SwipeRefreshLayout, or this cast throws.
                val binding = RefreshListBinding(view as SwipeRefreshLayout, list, progressBar, 1)
                this.binding = binding
                if (!uploadMode)
                    // Tied to viewLifecycleOwner, so the menu is removed with the view;
                    // onDestroyView also removes it explicitly.
                    requireActivity().addMenuProvider(this, viewLifecycleOwner)
                return binding.refreshLayout
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding!!
        viewBinding.list.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@LocalFileFragment.adapter
        }
        sharedViewModel.files.observe(viewLifecycleOwner, FunctionObserver(11, ListStateLambda(5, this)))
        // The block waits to run until the lifecycle has reached at least CREATED.
        lifecycleScope.launchWhenCreated {
            LocalFileFragmentCoroutine(this@LocalFileFragment)()
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            ContentActionHandler(5, this@LocalFileFragment).onRefresh()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Add the new menu
        menuInflater.inflate(R.menu.menu_upload_file, menu)
        val searchFile = menu.findItem(R.id.search_file)
        (searchFile.actionView as SearchView).setOnQueryTextListener(
            FileSearchListener(3, this))
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Consumed without action; the search itself runs through the query listener set in
            // onCreateMenu.
            R.id.search_file -> {
                true
            }
            R.id.upload_file -> {
                // Opens the upload dialog with external set to false and no files array.
                val bundle = Bundle()
                bundle.putBoolean("external", false)
                bundle.putParcelableArray("files", null)
                findNavController().navigate(R.id.action_global_uploadFileDialogFragment, bundle, null)
                true
            }
            else -> false
        }

    override fun filterFiles(query: String?) {
        // The adapter's Filter does the filtering asynchronously, so the list updates some time
        // after this call returns.
        adapter.filter.filter(query)
    }

    /**
     * Does nothing when there is no view, for example after onDestroyView.
     */
    override fun scrollToTop() {
        if (binding == null) return
        binding!!.list.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared first so that later callbacks see no view. The menu provider and destination
        // listener are then detached so they cannot act on this destroyed view.
        binding = null
        requireActivity().removeMenuProvider(this)
        navController.removeOnDestinationChangedListener(destinationListener)
    }
}
