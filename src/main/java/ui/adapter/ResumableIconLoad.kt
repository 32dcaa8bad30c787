package ui.adapter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程加载 [position] 处的列表项，再把结果作为 payload 交给 [FilterableListAdapter.notifyItemChanged]。
 */
class ResumableIconLoad<Item : Any>(
    val adapter: FilterableListAdapter,
    val position: Int,
    val item: Item
) : suspend (CoroutineScope) -> Unit {

    /** The form the adapter builds it in: [completion] is the unused continuation of a coroutine body. */
    constructor(adapter: FilterableListAdapter, position: Int, item: Item, completion: Continuation<*>?) :
        this(adapter, position, item)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * 加载结果为 null 时退回 [FilterableListAdapter.getLoadedPayload] 的值，仍为 null 时用 1。
     */
    suspend fun run() {
        // Loading runs on IO. withContext then resumes on the caller's dispatcher before
        // notifyItemChanged is called.
        val payload = withContext(Dispatchers.IO, IconLoadContinuation(adapter, item, null) as suspend CoroutineScope.() -> Any?)
            ?: adapter.getLoadedPayload(item) ?: 1
        adapter.notifyItemChanged(position, payload)
    }
}
