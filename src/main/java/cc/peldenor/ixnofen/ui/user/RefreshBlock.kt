package cc.peldenor.ixnofen.ui.user

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body the user page launches when a login comes back: the account text is loaded
 * again ([loadAccount]). [completion], the continuation the Java caller hands in, is unused.
 */
class RefreshBlock(private val viewModel: UserViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAccount(viewModel)
}
