/*
 * Suspending job that builds a DocumentFile from the fragment's tree URI and passes it to the view
 * model's one-time loadSelected.
 */
package app.files

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment
import kotlinx.coroutines.CoroutineScope

class LoadSelectedUploadsJob(
    private val fragment: AndroidDataFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loadSelected(
            fragment.requireContext(),
            DocumentFile.fromTreeUri(
                fragment.requireContext(),
                uri
            )!!
        )
    }
}
