package app.download

import cc.peldenor.ixnofen.data.download.Download
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The 100 newest stored downloads, newest first: the body of [LoadRecentDownloads]. */
@Suppress("UNCHECKED_CAST")
suspend fun getDownloads(): MutableList<Download> =
    coroutineScope(LoadRecentDownloads(2, null) as suspend CoroutineScope.() -> Any?) as MutableList<Download>
