package app.files

import android.net.Uri
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment
import com.google.android.material.textfield.I1Il1IIlI1_2
import kotlinx.coroutines.CoroutineScope

class LoadSelectedUploadsJob(
    private val fragment: AndroidDataFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tree is built from the given uri. Every call after the first returns without
        // loading.
        fragment.viewModel.loadSelected(
            fragment.requireContext(),
            I1Il1IIlI1_2.I1Ill1I1llI11l11III(
                fragment.requireContext(),
                uri
            )
        )
    }
}
