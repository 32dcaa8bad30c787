package app.internal

/** EventLoop's task queue: the stdlib's ArrayDeque. */
typealias LoopQueue<E> = ArrayDeque<E>
