package app.files

import analyze.FunctionObserver
import androidx.navigation.fragment.findNavController
import app.actions.ListStateLambda
import app.navigation.NavCallbackLambda
import kotlinx.coroutines.CoroutineScope

class FolderLoadCoroutine(
    private val host: UploadSelectorFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * If there is no current back stack entry, the isUpload observer is not registered.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        // Observe the "isUpload" value kept in the current back stack entry's saved state
        host.findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Boolean>("isUpload").observe(
                host.viewLifecycleOwner,
                FunctionObserver(13, NavCallbackLambda(savedStateHandle, 2, host))
            )
        }

        // Both observers use viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        with(host.getViewModel()) {
            // Any type outside 0 to 6 falls back to the apps, the same as type 1.
            when (host.type) {
                0 -> loadRecentFiles()
                1 -> loadApps()
                2 -> loadImages()
                3 -> loadArchives(host.requireContext())
                4 -> loadApks()
                5 -> loadVideos()
                6 -> loadDocuments(host.requireContext())
                else -> loadApps()
            }
        }.observe(host.viewLifecycleOwner, FunctionObserver(14, ListStateLambda(7, host)))
    }
}
