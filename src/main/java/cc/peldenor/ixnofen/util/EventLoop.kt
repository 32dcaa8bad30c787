package cc.peldenor.ixnofen.util

import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop : CoroutineDispatcher() {

    private lateinit var queue: ArrayDeque<Runnable>

    private var isCompleted: Boolean = false

    // unconfined uses are counted in the upper 32 bits, the others in the lower bits
    private var useCount: Long = 0

    open fun scheduleResumeAfterDelay(
        timeMillis: Long, task: Runnable
    ) {
        DefaultExecutor.schedule(
            timeMillis, task
        )
    }

    fun decrementUseCount(unconfined: Boolean) {
        // Removes one use (1 shl 32 if unconfined). Shutdown is considered only once the count drops
        // to zero or below.
        useCount -= if (unconfined) 1L shl 32 else 1L
        if (useCount > 0){
            return
        }
        if (isCompleted){
            shutdown()
        }
    }

    fun processNextEvent(): Boolean {
        // Returns false both when nothing was ever enqueued and when the queue is empty.
        val task = (if (::queue.isInitialized) queue.removeFirstOrNull() else null) ?: return false
        task.run()
        return true
    }

    fun enqueue(task: Runnable) {
        if (!::queue.isInitialized) {
            queue = ArrayDeque()
        }
        queue.addLast(task)
    }

    fun incrementUseCount(unconfined: Boolean) {
        // One unconfined and two other uses give 0x1_0000_0002.
        useCount += (if (unconfined) 1L shl 32 else 1L)
        if (!unconfined){
            isCompleted = true
        }
    }

    abstract fun getThread(): Thread

    abstract fun shutdown()
}
