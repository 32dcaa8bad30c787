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
    urlState: Ref.ObjectRef<String>,
    nameState: Ref.ObjectRef<String>,
    navCtl: NavController
) {
    // Failures from either branch, including getOrThrow, are logged on the main thread instead of
    // propagating.
    try {
        // The flag chooses between separate URL and name requests and a single download-URL
        // request.
        if (getViewModel().isFile) {
            val downloadLinkUrl = IxnofenApi.fetchFileUrl(getViewModel().fileId)
            val downloadLinkName = IxnofenApi.fetchFileDescription(getViewModel().fileId)
            // Both requests complete before either result is unwrapped
            val url = downloadLinkUrl.getOrThrow()
            val name = downloadLinkName.getOrThrow()
            urlState.element = name

            withContext(Dispatchers.Main,
                FileDetailsUpdateCoroutine(this, url, nameState, name, null) as suspend CoroutineScope.() -> Any?)
        } else {
            // getOrThrow sends a failed request straight to the catch block.
            val downloadLinkUrl = IxnofenApi.fetchFolder(getViewModel().fileId).getOrThrow()

            withContext(Dispatchers.Main,
                FileDetailsUpdater(this, downloadLinkUrl, nameState, urlState, null) as suspend CoroutineScope.() -> Any?)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main, ErrorLogCoroutine(e, navCtl, null) as suspend CoroutineScope.() -> Any?)
    }

}

/**
 * The coroutine body the details dialog launches: [loadDetailsTask] with these arguments.
 * [completion], the continuation the Java callers hand in, is unused.
 */
class LoadDetailsTask(
    private val fragment: FileDetailsDialogFragment,
    private val urlState: Ref.ObjectRef<String>,
    private val nameState: Ref.ObjectRef<String>,
    private val navCtl: NavController,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadDetailsTask(urlState, nameState, navCtl)
}
