// The kotlinx types below are internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.EventLoopImplBase

internal abstract class EventLoop : CoroutineDispatcher() {

    private lateinit var queue: ArrayDeque<DispatchedTask<*>>

    private var isCompleted: Boolean = false

    // unconfined uses are counted in the upper 32 bits, the others in the lower bits
    private var useCount: Long = 0

    open fun scheduleResumeAfterDelay(
        timeMillis: Long, count: EventLoopImplBase.DelayedTask
    ) {
        DefaultExecutor.schedule(
            timeMillis, count
        )
    }

    fun decrementUseCount() {
        // Removes one unconfined unit (1 shl 32). Shutdown is considered only once the count drops
        // to zero or below.
        useCount -= 1L shl 32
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

    fun enqueue(task: DispatchedTask<*>) {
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
