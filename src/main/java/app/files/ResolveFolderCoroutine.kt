/*
 * When launched, passes the stored context and path to the owner's resolveFolder; the scope
 * argument goes unused.
 */
package app.files

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ResolveFolderCoroutine(
    private val owner: FileSelection,
    private val context: Context,
    private val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.resolveFolder(context, path)
    }
}
