/*
 * Runs as a coroutine body that registers the fragment's destination listener and opens the URI as
 * a DocumentFile tree. If the folder is unreadable, it shows an authorization dialog; otherwise it
 * loads the folder into the view model.
 */
package app.files

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope

class SafPermissionCoroutine(
    private val fragment: AndroidDataFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navController.addOnDestinationChangedListener(fragment.destinationListener)
        // The !! makes a null result from fromTreeUri throw here instead of later.
        val documentFile = DocumentFile.fromTreeUri(fragment.requireContext(), uri)!!
        // Without read access to the granted folder, ask the user to authorize it first
        if (!documentFile.canRead()) {
            MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                // Not cancelable, so the dialog closes only through one of its two buttons; each
                // button's DataDialogClickListener gets its own code.
                setCancelable(false)
                setTitle("提示")
                setMessage("由于Android系统限制，访问应用私有目录需要得到你的授权，请点击去授权，然后点击使用此文件夹")
                setPositiveButton("去授权", DataDialogClickListener(fragment, 0))
                setNegativeButton("拒绝", DataDialogClickListener(fragment, 1))
                show()
            }
        } else {
            fragment.viewModel.loadSelected(
                fragment.requireContext(),
                documentFile
            )
        }
    }
}
