package base

import androidx.core.view.MenuProvider

/** A screen whose menu lives in the activity's toolbar while its view does. */
open class BaseMenuFragment : BaseFragment() {

    fun addMenuProvider(provider: MenuProvider) {
        requireActivity().addMenuProvider(provider, viewLifecycleOwner)
    }
}
