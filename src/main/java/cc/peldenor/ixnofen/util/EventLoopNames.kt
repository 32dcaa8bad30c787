package cc.peldenor.ixnofen.util

import kotlinx.coroutines.CoroutineDispatcher

/** EventLoop's base and task types under the names it gives them (kotlinx's own task classes are internal). */
typealias IxnofenFetchContinuation = CoroutineDispatcher

typealias Task = Runnable

typealias DelayedTask = Runnable
