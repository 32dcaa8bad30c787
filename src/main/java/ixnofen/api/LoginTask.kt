/*
 * Logs a user in. It checks the credentials, drops any saved cookie and uid, takes a session
 * cookie from a user-info request and logs in with it. It then saves the joined cookies and the
 * uid in IxnofenApi and mmkv and returns the cookie string, and LoginTask wraps this as a suspend
 * block.
 */
package ixnofen.api

import cc.peldenor.ixnofen.data.user.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import retrofit2.awaitResponse

suspend fun loginTask(user: User): Result<String> {
    val userName = user.username
    val passWord = user.password
    if (userName.isBlank() ||
        passWord.isBlank()
    ) {
        return Result.failure(Throwable("请输入用户名或密码"))
    }

    // Cleared first, so a failure at any later step leaves no old cookie or uid in memory or
    // storage.
    IxnofenApi.cookie = null
    IxnofenApi.retryCount = 0
    IxnofenApi.mmkv.apply {
        remove("uid")
        remove("Cookie")
    }

    val response = IxnofenApi.api.fetchUserInfo().awaitResponse()
    var headers = response.raw().header("Set-Cookie") ?: return Result.failure(
        Throwable("错误" + response.code())
    )
    // Keeps only the name=value part, e.g. "a=1; Path=/" becomes "a=1".
    headers = headers.split(";")[0]

    val loginResponse =
        IxnofenApi.api.login(headers, 3, userName, passWord).awaitResponse()
    val cookies = loginResponse.headers().values("Set-Cookie")
    if (cookies.isEmpty()) {
        return Result.failure(Throwable("登录失败了"))
    }
    val sb = StringBuilder(headers)
    // Example: "a=1" with login cookies ["b=2; Path=/"] gives "a=1;b=2; Path=/".
    cookies.forEach { sb.append(";").append(it) }
    val cookie = sb.toString()
    IxnofenApi.cookie = cookie
    IxnofenApi.mmkv.encode("Cookie", cookie)
    IxnofenApi.uid = loginResponse.body()!!.uid
    IxnofenApi.mmkv.encode("uid", IxnofenApi.uid)
    delay(200)
    return Result.success(cookie)
}

/** The login as a block for [IxnofenApi.execute]. */
class LoginTask(private val user: User) : suspend () -> Result<String> {
    /** The form PermissionHelper builds it in: [completion] is the unused continuation of a coroutine body. */
    constructor(user: User, completion: Continuation<*>?) : this(user)

    override suspend fun invoke() = loginTask(user)
}
