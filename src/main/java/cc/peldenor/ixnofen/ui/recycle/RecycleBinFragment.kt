/*
 * Shows the files from RecycleBinViewModel in a one-column staggered grid and offers actions on
 * them through menus. The toolbar menu, which this fragment supplies as a MenuProvider, holds a
 * search field plus actions that ask for confirmation before ClearRecycleBinListener acts on the
 * whole bin. The search text lives in adapter.filterText: it is saved under "search_key", put back
 * in onViewCreated and shown again in the SearchView when the menu is built. A click or long click
 * on a row opens a popup with the same actions, minus search, for that file.
 */
package cc.peldenor.ixnofen.ui.recycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.databinding.LoadingListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.ArrayList
import ui.adapter.IxnofenFileAdapter
import adapters.SearchQueryListener
import base.BaseMenuFragment
import common.ItemClickListener
import app.recycle.action.ClearRecycleBinListener
import app.recycle.action.RecycleBinViewModel
import util.setMenuIconVisible

class RecycleBinFragment : BaseMenuFragment(), MenuProvider {
    /**
     * Assigned only in onCreateMenu, so onResume checks isInitialized because it can run before
     * the menu exists.
     */
    private lateinit var searchView: SearchView
    @JvmField var binding: LoadingListBinding? = null

    /**
     * Each LiveData emission in onViewCreated replaces the whole list.
     */
    @JvmField val files = ArrayList<IxnofenFile>()
    @JvmField val adapter = IxnofenFileAdapter(files)

    private val viewModelDelegate = viewModels<RecycleBinViewModel>()

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        menu.setMenuIconVisible()
        inflater.inflate(R.menu.menu_recycle_action, menu)
        val searchItem = menu.findItem(R.id.search_file)
        searchView = searchItem.actionView as SearchView
        // With a restored key, the search is expanded and its text put back without submitting.
        // The query listener is attached only afterwards, so setting the text does not reach
        // SearchQueryListener.
        if (adapter.filterText.isNotBlank()) {
            searchItem.run {
                expandActionView()
                val actionView = actionView
                if (actionView is SearchView) {
                    actionView.setQuery(adapter.filterText, false)
                }
            }
        }
        (menu.findItem(R.id.search_file).actionView as SearchView)
            .setOnQueryTextListener(SearchQueryListener(0, adapter))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoadingListBinding.inflate(inflater, container, false)
        addMenuProvider(this)
        return binding!!.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onViewCreated reads this back, and a missing key gives an empty filter.
        outState.putString("search_key", adapter.filterText)
        // From here until onResume, text changes in the SearchView no longer reach the adapter, so
        // the saved key stays the adapter's filter.
        searchView.setOnQueryTextListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Back after onSaveInstanceState took the search's listener away, the search filters again.
        if (::searchView.isInitialized) searchView.setOnQueryTextListener(SearchQueryListener(0, adapter))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Home and search return false for other handlers. Every other item gets the dialog, and
        // anything but restore_file is treated as clear.
        if (item.itemId != android.R.id.home && item.itemId != R.id.search_file) {
            val isRestore = item.itemId == R.id.restore_file

            // The chosen word goes into both the title and the message, so one dialog serves both
            // actions. The negative button just closes it.
            val s = if (isRestore) "恢复" else "清空"

            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle("${s}回收站")
            builder.setMessage("是否对回收站的所有文件进行$s")
            builder.setPositiveButton("是", ClearRecycleBinListener(this, isRestore))
            builder.setNegativeButton("否", null)
            builder.show()
            return true
        }
        return false
    }

    fun getViewModel(): RecycleBinViewModel {
        return viewModelDelegate.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.run {
            if (savedInstanceState != null) {
                // Restored before the RecyclerView is given the adapter.
                filterText = savedInstanceState.getString("search_key", "")
            }
            binding!!.run {
                fileRecyclerView.layoutManager = StaggeredGridLayoutManager(
                    1,
                    StaggeredGridLayoutManager.VERTICAL
                )
                fileRecyclerView.adapter = adapter
            }
        }
        val recycleBinFiles = getViewModel().getRecycleBinFiles(requireContext())
        // Observed with the view's lifecycle, so the observer goes away with the view. The first
        // emission hides the progress bar, and each emission replaces the whole list, hence
        // notifyDataSetChanged.
        recycleBinFiles.observe(viewLifecycleOwner) { list ->
            binding!!.progressbar.visibility = View.GONE
            files.clear()
            files.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // Back presses navigate up while this fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter.run {
            // The position indexes the shown rows. Click and long click open the same per-file
            // menu; long click returns true to consume the event.
            setOnItemClickListener { _, v, position ->
                showItemMenu(this@RecycleBinFragment, v!!, items[position] as IxnofenFile, position)
            }
            setOnItemLongClickListener { _, v, position ->
                showItemMenu(this@RecycleBinFragment, v!!, items[position] as IxnofenFile, position)
                true
            }
        }
    }

    companion object {
        fun showItemMenu(
            fragment: RecycleBinFragment,
            v: View,
            file: IxnofenFile,
            position: Int
        ) {
            // Inflates the toolbar's menu, drops its search item and shows the popup anchored at
            // the row's view. The listener gets the file and its position, so the chosen action
            // applies to that row.
            PopupMenu(fragment.requireContext(), v).apply {
                inflate(R.menu.menu_recycle_action)
                menu.setMenuIconVisible()
                menu.removeItem(R.id.search_file)

                show()

                setOnMenuItemClickListener(ItemClickListener(file, fragment, position, 1))
            }
        }
    }
}
