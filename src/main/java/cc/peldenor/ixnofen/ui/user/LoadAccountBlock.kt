package cc.peldenor.ixnofen.ui.user

import ixnofen.api.IxnofenApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Connection
import org.jsoup.nodes.Document

/** The account's "my files" page, fetched with [cookie] ([CookieFetchCoroutine]) on the IO dispatcher. */
@Suppress("UNCHECKED_CAST")
suspend fun fetchAccountPage(cookie: String): Document = withContext(Dispatchers.IO) {
    (CookieFetchCoroutine(cookie, null) as suspend CoroutineScope.() -> Connection.Response)(this).parse()
}

/**
 * Puts the account text of the user page into [viewModel]'s state: the user name shown on the
 * "my files" page of the held cookie, or a failure ("未登录" without a cookie or a name).
 */
suspend fun loadAccount(viewModel: UserViewModel) {
    val cookie = IxnofenApi.cookie
    viewModel.state.value = if (cookie == null) {
        Result.failure<String>(Throwable("未登录"))
    } else {
        try {
            val name = fetchAccountPage(cookie).selectFirst("#username")?.text()
            if (name == null) Result.failure(Throwable("未登录")) else Result.success(name)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/**
 * The coroutine body [UserViewModel] launches when it is created: [loadAccount]. [completion],
 * the continuation the Java caller hands in, is unused.
 */
class LoadAccountBlock(private val viewModel: UserViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAccount(viewModel)
}
