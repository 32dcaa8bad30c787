/*
 * Fetches details from IxnofenApi for the item named by the fragment's args, then runs a UI update
 * body on Dispatchers.Main. A file needs a URL fetch and a description fetch. A folder needs one
 * folder fetch. Any error in either branch goes to ShowErrorAndNavigateUp. descriptionRef and
 * passwordRef are refs that the caller also holds.
 */
package app.file

import androidx.navigation.NavController
import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixnofen.api.IxnofenApi

internal suspend fun FileDetailsDialogFragment.loadDetailsTask(
    descriptionRef: Ref.ObjectRef<String>,
    passwordRef: Ref.ObjectRef<String>,
    navCtl: NavController
) {
    try {
        // isFile picks the branch, and getArgs() is called again at every use.
        if (getArgs().isFile) {
            val downloadLinkUrl = IxnofenApi.fetchFileUrl(getArgs().fileId)
            val descriptionResult = IxnofenApi.fetchFileDescription(getArgs().fileId)
            // Both requests complete before either result is unwrapped
            val url = downloadLinkUrl.getOrThrow()
            // If either Result failed, getOrThrow throws here and control jumps to the catch
            // below, so no UI update runs.
            val description = descriptionResult.getOrThrow()
            // The file branch stores the description before the update runs. The folder branch
            // passes descriptionRef itself to FileDetailsUpdater.
            descriptionRef.element = description

            withContext(Dispatchers.Main,
                FileDetailsUpdateCoroutine(this, url, passwordRef, description, null) as suspend CoroutineScope.() -> Any?)
        } else {
            // A failed folder fetch throws here and is handled by the same catch.
            val downloadLinkUrl = IxnofenApi.fetchFolder(getArgs().fileId).getOrThrow()

            withContext(Dispatchers.Main,
                FileDetailsUpdater(this, downloadLinkUrl, passwordRef, descriptionRef, null) as suspend CoroutineScope.() -> Any?)
        }
    } catch (e: Throwable) {
        // Catches every Throwable from either branch, including getOrThrow failures.
        withContext(Dispatchers.Main, ShowErrorAndNavigateUp(e, navCtl, null) as suspend CoroutineScope.() -> Any?)
    }

}

/**
 * The coroutine body the details dialog launches: [loadDetailsTask] with these arguments.
 * [completion], the continuation the Java callers hand in, is unused.
 */
class LoadDetailsTask(
    private val fragment: FileDetailsDialogFragment,
    private val descriptionRef: Ref.ObjectRef<String>,
    private val passwordRef: Ref.ObjectRef<String>,
    private val navCtl: NavController,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is ignored, so the extension runs in the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadDetailsTask(descriptionRef, passwordRef, navCtl)
}
