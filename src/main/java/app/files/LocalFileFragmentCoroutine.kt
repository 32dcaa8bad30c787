/*
 * Loads the selection for the fragment's path argument through the shared view model, then, only
 * after loading returns, registers the fragment's destination listener.
 */
package app.files

import cc.peldenor.ixnofen.ui.upload.LocalFileFragment

class LocalFileFragmentCoroutine(
    private val fragment: LocalFileFragment
) {

    suspend operator fun invoke() {
        val viewModel = fragment.sharedViewModel
        viewModel.loadSelected(
            fragment.requireContext(),
            fragment.args.path
        )
        fragment.navController.addOnDestinationChangedListener(fragment.destinationListener)
    }

}
