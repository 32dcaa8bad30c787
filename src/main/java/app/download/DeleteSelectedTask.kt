package app.download

import cc.peldenor.ixnofen.ui.download.DownloadFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Removes every selected download ([SelectedDownloadsHandler], counting the selected ones first).
 * [completion], the continuation the Java caller hands in, is unused.
 */
class DeleteSelectedTask(private val fragment: DownloadFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val count = Ref.IntRef()
        count.element = fragment.downloads.count { it.isSelected }
        SelectedDownloadsHandler(fragment, count)()
    }
}
