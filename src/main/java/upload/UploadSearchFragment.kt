package upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.files.UploadSelectorFragment
import base.BaseFragment
import callback.ScrollableToTop
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.app.actions.FileFilterable

/**
 * The upload screen's search page (also the destination searchFragment, argument "key"): the files
 * of the shared storage, newest first (an [UploadSelectorFragment] of type 0), narrowed to the names
 * that hold the search text; a tap selects a file for upload.
 */
class UploadSearchFragment : BaseFragment(), FileFilterable, ScrollableToTop {

    private val results: UploadSelectorFragment?
        get() = childFragmentManager.findFragmentById(R.id.selector_container) as UploadSelectorFragment?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_selector_file, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (results == null) {
            val fragment = UploadSelectorFragment()
            fragment.arguments = bundleOf("type" to 0)
            childFragmentManager.beginTransaction().add(R.id.selector_container, fragment).commitNow()
            arguments?.getString("key")?.let { filterFiles(it) }
        }
    }

    override fun filterFiles(keyword: String?) {
        results?.filterFiles(keyword)
    }

    override fun scrollToTop() {
        if (results?.binding != null) results!!.scrollToTop()
    }
}
