/*
 * When invoked, passes the stored context and document tree to the owner's loadSelected.
 */
package app.files

import android.content.Context
import androidx.documentfile.provider.DocumentFile

class ContextSuspendCoroutine(
    private val context: Context,
    private val tree: DocumentFile,
    private val owner: AndroidDataViewModel
) {

    suspend operator fun invoke() {
        owner.loadSelected(context,tree)
    }

}
