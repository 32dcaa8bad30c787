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
            // Any type outside 0 to 6 falls back to cloud files, the same as type 1.
            when (host.type) {
                0 -> loadAndroidFiles()
                1 -> loadCloudFiles()
                2 -> loadPasteFiles()
                3 -> loadAssistFiles(host.requireContext())
                4 -> loadTransmissionFiles()
                5 -> loadShareFiles()
                6 -> loadRecentFiles(host.requireContext())
                else -> loadCloudFiles()
            }
        }.observe(host.viewLifecycleOwner, FunctionObserver(14, ListStateLambda(7, host)))
    }
}
