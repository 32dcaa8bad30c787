/*
 * Hosts an upload screen with three pages (search, local files, classification) in a ViewPager2,
 * switched by toolbar buttons, plus an upload action. onCreate builds the page list and swaps in
 * restored instances, onCreateView inflates the layout and the toolbar toggle, and onViewCreated
 * wires the pager and the floating upload button. The selected page index is published to a view
 * model scoped to the fileFragment graph. startUpload either uploads the selected files straight
 * away when the quick_upload preference is on, or opens a dialog to choose the target.
 */
package cc.peldenor.ixnofen.ui.upload

import adapter.UploadPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import app.files.UploadFileCoroutine
import base.BaseFragment
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.databinding.ContentToolbarUploadBinding
import cc.peldenor.ixnofen.databinding.FragmentUploadFileBinding
import app.files.UploadListViewModel
import app.files.ClassificationFragment
import upload.UploadSearchFragment
import app.files.UploadViewModel
import util.dpToPx
import util.getNavigationBarHeight

class UploadFileFragment : BaseFragment(), MenuProvider {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    @JvmField
    var binding: FragmentUploadFileBinding? = null
    @JvmField
    var toggleBinding: ContentToolbarUploadBinding? = null
    /**
     * Created in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var adapter: UploadPagerAdapter
    /**
     * Scoped to the uploadFileFragment graph; its selectedFiles list is what startUpload sends.
     */
    private val uploadViewModel: UploadViewModel by navGraphViewModels(R.id.uploadFileFragment)
    /**
     * Scoped to the fileFragment graph, so screens in that graph can read the page index this
     * fragment publishes.
     */
    val fileViewModel: UploadListViewModel by navGraphViewModels(R.id.fileFragment)

    /**
     * Pager pages in index order: 0 is search, 1 is local files and 2 is classification, which the
     * toolbar buttons rely on.
     */
    @JvmField
    val fragments = arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultEnabled = false
        fragments.add(UploadSearchFragment())
        fragments.add(LocalFileFragment())
        // No arguments: the file page opens LocalFileFragmentArgs' default folder.
        fragments.last().arguments = Bundle()
        fragments.add(ClassificationFragment())
        // Reuse the pages the child fragment manager restored instead of the fresh instances
        savedInstanceState?.let {
            for (fragment in childFragmentManager.fragments) {
                fragments.forEachIndexed { index, f ->
                    if (fragment::class.simpleName == f::class.simpleName) {
                        fragments[index] = fragment
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadFileBinding.inflate(inflater, container, false)
        // Tied to viewLifecycleOwner, so the menu is only present while this view is alive.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        // Inflated with no parent because getToolbarView hands it out for placement elsewhere.
        toggleBinding = ContentToolbarUploadBinding.inflate(layoutInflater)
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btn_file -> {
                    // The indices follow the order in which the pages were added in onCreate.
                    binding?.viewpager2?.currentItem = 1
                }
                R.id.btn_classification -> {
                    binding?.viewpager2?.currentItem = 2
                }
                R.id.btn_search -> {
                    binding?.viewpager2?.currentItem = 0
                }
            }
        }
        toggleBinding?.btnClassification?.setOnClickListener(listener)
        toggleBinding?.btnFile?.setOnClickListener(listener)
        toggleBinding?.btnSearch?.setOnClickListener(listener)
        return binding!!.root
    }

    /**
     * Returns null once onDestroyView has cleared the binding.
     */
    override fun getToolbarView(): View? {
        return toggleBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UploadPagerAdapter(this)
        binding!!.viewpager2.adapter = adapter
        // Swiping is off, so the page changes only when currentItem is set, as the toolbar buttons
        // do.
        binding!!.viewpager2.isUserInputEnabled = false
        binding!!.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                fileViewModel.selectLiveData.value = position
            }
        })
        binding!!.fabUpload.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // For example, if 80dp converts to 220px and the navigation bar is 48px tall, the
            // bottom margin is 268px.
            params.bottomMargin = dpToPx(80) + getNavigationBarHeight()
            layoutParams = params
            setOnClickListener { startUpload() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        toggleBinding = null
        // Removes the provider that onCreateView added to the activity.
        requireActivity().removeMenuProvider(this)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_upload_file, menu)
        val searchItem = menu.findItem(R.id.search_file)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The submitted query is passed to the search screen under the argument "key".
                findNavController().navigate(
                    R.id.action_uploadFileFragment_to_searchFragment,
                    bundleOf("key" to query),
                    null
                )
                // Returning false lets the SearchView go on with its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search_file -> {
                // Consumed here so the item does nothing beyond showing its SearchView action
                // view.
                return true
            }
            R.id.upload_file -> {
                startUpload()
                return true
            }
            else -> return false
        }
    }

    fun startUpload() {
        val context = requireContext()
        // Quick upload is off unless the preference has been set to true.
        val quick = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("quick_upload", false)
        if (quick) {
            val navController = findNavController()
            val bundle = navController.getBackStackEntry(R.id.fileFragment).arguments
            val page = bundle?.getParcelable<IxnofenPage>("ixnofenPage") ?: IxnofenPage(-1, "根目录")
            // At the root the entry has no IxnofenPage: the files go to the root, where -1 is the folder
            // id. getBackStackEntry throws if fileFragment is not on the back stack.
            val fid = page?.folderId ?: return
            val path = page.name
            val files = uploadViewModel.selectedFiles
            // Only entries with isSelected set are sent, but each callback gets its index i in the
            // full list, together with the whole list.
            files.forEachIndexed { i, fileInfo ->
                if (fileInfo.isSelected) {
                    // A null page name is sent as an empty path.
                    uploadService!!.upload(fileInfo, fid, path.orEmpty()) {
                        // The completion value is handed to a new UploadFileCoroutine, which is
                        // given this fragment and the nav controller.
                        UploadFileCoroutine(fileInfo, this, i, files, navController)(it)
                    }
                }
            }
            return
        }
        // Without quick upload, the dialog picks the target; external is false, and files is null
        // because no external files come with this request.
        val bundle = Bundle()
        bundle.putBoolean("external", false)
        bundle.putParcelableArray("files", null)
        findNavController().navigate(
            R.id.action_uploadFileFragment_to_uploadFileDialogFragment,
            bundle,
            null
        )
    }

    companion object {

        const val defaultValue = 0

    }

}
