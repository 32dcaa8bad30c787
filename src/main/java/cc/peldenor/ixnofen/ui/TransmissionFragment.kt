/*
 * Hosts a download page and an upload page in a ViewPager2 and supplies a two-button toggle group
 * as its toolbar view. Callbacks run in a fixed order: onAttach builds toolBarBinding, onCreate
 * fills the fragments list, onCreateView binds the pager and wires the buttons, and onViewCreated
 * restores the search key and installs the pager adapter and page callback. The search text
 * survives recreation through the "search_key" bundle entry, and the menu reopens the search with
 * it. toolBarBinding lives from onAttach to onDetach, while binding and searchView live only as
 * long as the view.
 */
package cc.peldenor.ixnofen.ui

import base.BaseFragment
import transmission.TabClickListener
import transmission.TransmissionPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.ui.download.DownloadFragment
import cc.peldenor.ixnofen.ui.upload.UploadFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import cc.peldenor.ixnofen.databinding.ToggleBinding
import cc.peldenor.ixnofen.databinding.ViewGroupSwitchBinding
import ui.adapter.FileSearchListener
import toolbar.ToolbarViewProvider
import cc.peldenor.ixnofen.util.ToastUtil

class TransmissionFragment : BaseFragment(), ToolbarViewProvider {
    companion object {
        const val initialTab = 0
    }

    /**
     * Set each time the menu is built and cleared in onDestroyView, so calls on it are
     * null-guarded.
     */
    var searchView: SearchView? = null
    var toolBarBinding: ToggleBinding? = null
    @JvmField
    var binding: ViewGroupSwitchBinding? = null
    @JvmField
    val fragments = ArrayList<Fragment>()
    @JvmField
    var searchKey = ""

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        ToastUtil.prepareMenu(menu)
        inflater.inflate(R.menu.menu_tranmission, menu)
        val searchItem = menu.findItem(R.id.search_file)
        searchView = searchItem.actionView as SearchView
        // A kept key expands the search and refills it, with false meaning the query is not
        // submitted again.
        if (searchKey.isNotEmpty()) {
            searchItem.expandActionView()
            searchView?.setQuery(searchKey, false)
        }
        searchView?.setOnQueryTextListener(FileSearchListener(1, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inflated without a parent, so the toolbar is not attached to any layout here.
        val toolBar = layoutInflater.inflate(R.layout.content_toolbar_transmission, null, false)
        // id always holds the view last looked up, so the exception names the missing one, e.g.
        // R.id.btn_upload when only the upload button is absent.
        var id = R.id.btn_download
        val btnDownload = toolBar.findViewById<MaterialButton>(id)
        if (btnDownload != null) {
            id = R.id.btn_upload
            val btnUpload = toolBar.findViewById<MaterialButton>(id)
            if (btnUpload != null) {
                toolBarBinding = ToggleBinding(
                        toolBar as MaterialButtonToggleGroup,
                        btnDownload,
                        btnUpload,
                        0
                )
                return
            }
        }
        // Reached only when either button lookup returned null.
        throw NullPointerException("Missing required view with ID: " + toolBar.resources.getResourceName(id))
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_transmission, container, false)
        val id = R.id.viewpager2
        val pager = root.findViewById<ViewPager2>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = ViewGroupSwitchBinding(
                root as LinearLayout,
                pager,
                2
        )
        // The !! depends on onAttach having run, which it always has by the time the view is
        // created.
        toolBarBinding!!.run {
            btnDownload.setOnClickListener(TabClickListener(this@TransmissionFragment, 0))
        }
        toolBarBinding!!.run {
            btnUpload.setOnClickListener(TabClickListener(this@TransmissionFragment, 1))
        }
        BaseFragment.setupToolbar(this)
        return binding?.container!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onViewCreated when the fragment is recreated.
        outState.putString("search_key", searchKey)
        searchView?.setOnQueryTextListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Back after onSaveInstanceState took the search's listener away, the search filters again.
        searchView?.setOnQueryTextListener(FileSearchListener(1, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only view-scoped references are dropped here; toolBarBinding stays until onDetach
        // because onAttach created it.
        searchView = null
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The search item needs no handling here; any other item shows a toast, and false
            // leaves the event unconsumed.
            R.id.search_file -> {}
            else -> ToastUtil.show("\u8fd8\u6ca1\u505a")
        }

        return false
    }

    /**
     * Throws if called before onAttach or after onDetach, while toolBarBinding is null.
     */
    override fun getToolbarView(): View = toolBarBinding!!.root


    override fun onDetach() {
        super.onDetach()
        toolBarBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The default "" is returned when no key was saved, leaving searchKey empty.
        savedInstanceState?.getString("search_key", "")?.also {
            searchKey = it
        }

        (binding?.panel as ViewPager2).apply {
            adapter = TransmissionPagerAdapter(this@TransmissionFragment)
        }
        (binding?.panel as ViewPager2).apply {
            registerOnPageChangeCallback(cc.peldenor.ixnofen.ui.TransferPageCallback(2, this@TransmissionFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragments.apply {
            add(DownloadFragment())
            add(UploadFragment())
        }

        // Reuse the fragments already restored by the child fragment manager
        savedInstanceState?.run {
            // After recreation, each child restored by the manager replaces the new instance of
            // the same class, e.g. a restored UploadFragment takes index 1, so the list refers to
            // the instances the manager holds.
            childFragmentManager.fragments.forEach { fg ->
                fragments.forEachIndexed { index, lastFg ->
                    if (lastFg::class.qualifiedName == fg::class.qualifiedName) {
                        fragments[index] = fg
                    }
                }
            }
        }
    }
}
