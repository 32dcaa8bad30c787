/*
 * Adapts a Result-returning block to a LiveData builder: it runs the block, turns any thrown
 * Exception into a failure, and emits the outcome once.
 */
package ixnofen.api

import androidx.lifecycle.LiveDataScope

/**
 * 用于安全运行block的类, 结果和错误会通过LiveData发送
 */
class SafeRunner (
    private val block: suspend () -> Result<Any>
) : suspend (LiveDataScope<Result<Any>>) -> Unit {

    override suspend operator fun invoke(scope: LiveDataScope<Result<Any>>) {
        val result: Result<Any> =
            try { block.invoke() }
            catch (e: Exception) { Result.failure(e) }
        scope.emit(result)
    }
}
