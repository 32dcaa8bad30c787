/*
 * Shows one cloud folder as a paged list. onCreate builds the adapter over the view model's files
 * and binds to DownloadService. onCreateView builds the binding and adds the menu, and
 * onViewCreated wires refresh, paging, back handling and the results that other screens leave in
 * the back stack entry's saved state. The selected count kept in the view model drives the toolbar
 * title. The service reference arrives later through the ServiceConnection callbacks, and
 * showItemMenu needs it to be set.
 */
package cc.peldenor.ixnofen.ui.file

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analyze.FunctionObserver
import analyze.ItemClickListener
import app.actions.DialogClickListener2
import app.actions.ListStateLambda
import cc.peldenor.ixnofen.databinding.ScrollableListBinding
import app.download.DownloadQueueViewModel
import app.file.FileFragmentArgs
import app.file.FileMenuListener
import app.file.FileSearchListener
import app.file.FragmentLambda
import app.file.FileListViewModel
import app.file.loadNextPageTask
import app.file.shareLink
import app.input.ContentActionHandler
import app.navigation.NavCallbackLambda
import app.transfer.DownloadBinder
import base.BaseFragment
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.service.DownloadService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import ui.adapter.IxnofenFileAdapter

/**
 * 文件列表: one cloud folder, page by page, with pull to refresh, selection, search and the item
 * and folder menus.
 */
class FileFragment : BaseFragment(), MenuProvider, ServiceConnection {

    @JvmField
    var binding: ScrollableListBinding? = null
    lateinit var fileAdapter: IxnofenFileAdapter
    val args: FileFragmentArgs by navArgs()
    /**
     * With no page argument the list shows the root: folder id -1, titled with the name argument.
     * onCreateMenu tests this -1 to hide the folder actions.
     */
    val page: IxnofenPage by lazy { args.ixnofenPage ?: IxnofenPage(-1, args.name) }
    val viewModel: FileListViewModel by viewModels(factoryProducer = FragmentLambda(2, this) as () -> ViewModelProvider.Factory)
    val clipboardManager: ClipboardManager by lazy(FragmentLambda(0, this) as () -> ClipboardManager)
    /**
     * Scoped to the navigation graph R.id.fileFragment, so destinations inside that graph share
     * one instance while the graph stays on the back stack.
     */
    val downloadViewModel: DownloadQueueViewModel by navGraphViewModels(R.id.fileFragment)
    var searchView: SearchView? = null
    var downloadService: DownloadService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileAdapter = IxnofenFileAdapter(viewModel.files)
        fileAdapter.coroutineScope = lifecycleScope
        fileAdapter.setOnItemClickListener(ItemClickListener(2, this))
        fileAdapter.setOnItemLongClickListener(ItemClickListener(1, this))
        // Binding here and unbinding in onDestroy ties the connection to the fragment's whole
        // life, not to its view. BIND_AUTO_CREATE creates the service if it is not running.
        // downloadService stays null until onServiceConnected runs.
        requireContext().bindService(Intent(requireContext(), DownloadService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout root must be a SwipeRefreshLayout, or this cast throws.
        val root = inflater.inflate(R.layout.fragment_file, container, false) as SwipeRefreshLayout
        val binding = ScrollableListBinding(
            root, root.findViewById<RecyclerView>(R.id.fileRecyclerView),
            root.findViewById<CircularProgressIndicator>(R.id.progressbar), root.findViewById<MaterialTextView>(R.id.tv_load)
        )
        this.binding = binding
        // Tied to viewLifecycleOwner, the menu provider is removed with the view, so a recreated
        // view does not add a second copy.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Reapplies the count kept in the view model. For example, after a rotation with 3 rows
        // selected, the title shows the selection count again.
        setSelectedCount(viewModel.selectedCount)
        val list = binding.list
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = fileAdapter
        (binding.container as SwipeRefreshLayout).setOnRefreshListener(ContentActionHandler(2, this))
        viewModel.stateLiveData.observe(viewLifecycleOwner, FunctionObserver(0, ListStateLambda(2, this)))
        // Only the first view fetches. A recreated view finds a state already in the LiveData, and
        // the observer above draws it.
        if (viewModel.stateLiveData.value == null) viewModel.loadPage(list)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Loads more only when the last row is visible, the folder has more pages and no
                // load is running. For example, with 50 rows, position 49 becoming visible
                // triggers it. isLoaded is cleared before the launch, so later scroll events
                // during the load start no second one.
                if (last == fileAdapter.itemCount - 1 && !viewModel.isEnd && viewModel.isLoaded) {
                    viewModel.isLoaded = false
                    lifecycleScope.launch(block = loadNextPageTask(viewModel, recyclerView))
                }
            }
        })
        val navController = findNavController()
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            NavCallbackLambda(this@FileFragment, 1, navController).invoke(this)
        }
        // What the dialogs opened from here leave for this list, each value cleared once used.
        val handle = navController.currentBackStackEntry!!.savedStateHandle
        // A new or edited folder, or a login, each reloads the list from its first page.
        handle.onResult<String>("newFolder") { reload() }
        handle.onResult<String>("editFolder") { reload() }
        handle.onResult<Boolean>("isLogin") { reload() }
        // Only files whose ids are in the moved list are removed; folders never match because of
        // the isFile test. Selection mode then ends, and the filtered rows are rebuilt from the
        // shorter list.
        handle.onResult<List<Long>>("moveFile") { moved ->
            viewModel.files.removeAll { it.isFile && it.fileId in moved }
            setSelectedCount(0)
            fileAdapter.applyFilter()
        }
        // Removes only the folder row with the deleted id and leaves files untouched.
        handle.onResult<Long>("deleteFolder") { folderId ->
            viewModel.files.removeAll { it.isFolder && it.folderId == folderId }
            fileAdapter.applyFilter()
        }
        // The row menu's 移动 clears the search's listener before its dialog opens: back here once
        // the dialog closes, the search filters again.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the entry reaches RESUMED and is cancelled when the entry
            // leaves it. Before onCreateMenu, searchView is null and the call is skipped.
            navController.currentBackStackEntry!!.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                searchView?.setOnQueryTextListener(FileSearchListener(viewModel, fileAdapter))
            }
        }
    }

    /**
     * Runs [action] for each value left under [key] while the view lives. The key is set back to
     * null (not removed, which would part it from the observed LiveData), so a later value is seen too.
     */
    private fun <T> SavedStateHandle.onResult(key: String, action: (T) -> Unit) =
        getLiveData<T?>(key).observe(viewLifecycleOwner) { value ->
            if (value != null) {
                set(key, null)
                // The value is cleared before action runs. The null that this posts fails the
                // check above, and a recreated view does not rerun the action for an old value.
                action(value)
            }
        }

    /** Back to the first page of this folder. */
    private fun reload() {
        // Reuses the pull-to-refresh handler, so a reload after a dialog behaves like a user
        // refresh.
        ContentActionHandler(2, this).onRefresh()
    }

    fun getFileViewModel() = viewModel

    /**
     * Returns the same view model as getFileViewModel, under another name.
     */
    fun getPageBinder() = viewModel

    /** Enters selection mode for n > 0, leaves it for 0; the toolbar title shows the count. */
    fun setSelectedCount(n: Int) {
        // The count lives in the view model so it survives view recreation. For example, n = 2
        // shows the two-item selection title, and n = 0 restores the folder's name.
        viewModel.selectedCount = n
        (requireActivity() as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.title =
            if (n > 0) "已选择${n}项" else page.name
    }

    /**
     * updateSelectedCount, updateState and setMode all just call setSelectedCount.
     */
    fun updateSelectedCount(n: Int) = setSelectedCount(n)

    fun updateState(n: Int) = setSelectedCount(n)

    fun setMode(n: Int) = setSelectedCount(n)

    override fun scrollToTop() {
        // Does nothing once the view is gone, because binding is null then.
        binding?.list?.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; code that reads binding afterwards
        // finds null.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in onCreate. onServiceDisconnected does not run for an
        // unbind, so the reference is cleared here.
        requireContext().unbindService(this)
        downloadService = null
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast expects the DownloadBinder that DownloadService.onBind returns.
        downloadService = (service as DownloadBinder).service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        downloadService = null
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_folder_action, menu)
        val searchItem = menu.findItem(R.id.search_file)
        val searchView = searchItem.actionView as SearchView
        this.searchView = searchView
        // A query kept in the view model, for example across a rotation, reopens the search with
        // its text without submitting it.
        if (viewModel.query.isNotEmpty()) {
            searchItem.expandActionView()
            searchView.setQuery(viewModel.query, false)
        }
        // The listener is set after setQuery, so restoring the saved text does not reach it as a
        // query change.
        searchView.setOnQueryTextListener(FileSearchListener(viewModel, fileAdapter))
        // The root can't be edited, shared or deleted.
        menu.findItem(R.id.edit_folder)?.isVisible = page.folderId != -1L
        menu.findItem(R.id.share_folder)?.isVisible = page.folderId != -1L
        menu.findItem(R.id.delete_folder)?.isVisible = page.folderId != -1L
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The new folder dialog gets this folder's id as the parent, which is -1 at the root.
            R.id.new_folder -> findNavController().navigate(
                R.id.action_fileFragment_to_newFolderDialogFragment, bundleOf("folderId" to page.folderId)
            )
            // This folder's details (name, description, password), as a folder row's 详情 opens them.
            R.id.edit_folder -> findNavController().navigate(
                R.id.action_fileFragment_to_fileDetailsDialogFragment,
                bundleOf("fileId" to page.folderId, "fileName" to page.name, "isFile" to false)
            )
            // Runs in the fragment's lifecycle scope, so leaving the screen cancels the share
            // call.
            R.id.share_folder -> lifecycleScope.launch { shareLink(page, clipboardManager, this@FileFragment) }
            // Nothing is deleted unless the positive button is pressed; the negative button only
            // closes the dialog.
            R.id.delete_folder -> MaterialAlertDialogBuilder(requireContext())
                .setTitle("删除文件夹")
                .setMessage("删除${page.name}")
                .setPositiveButton("删除", DialogClickListener2(this, 3, page))
                .setNegativeButton("取消", null)
                .show()
            else -> return false
        }
        // Every handled id reaches this true. Unknown ids return false above, leaving them to
        // other menu providers.
        return true
    }

    companion object {
        /** The popup of one row: its actions cover the whole selection when that row is selected. */
        @JvmStatic
        fun showItemMenu(fragment: FileFragment, anchor: View, item: IxnofenFile, position: Int) {
            val popupMenu = PopupMenu(fragment.requireContext(), anchor)
            popupMenu.inflate(R.menu.menu_file_action)
            // A new listener is built for each popup from the fragment's current searchView and
            // service. The service must be connected by then, or the !! throws.
            popupMenu.setOnMenuItemClickListener(
                FileMenuListener(
                    item, fragment, fragment.viewModel.files, fragment.fileAdapter, fragment.downloadService!!,
                    fragment.downloadViewModel, FragmentLambda(1, fragment), position,
                    fragment.clipboardManager, fragment.searchView, fragment.page
                )
            )
            popupMenu.show()
        }
    }
}
