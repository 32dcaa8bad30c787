package api

import okhttp3.Headers

/** The headers the app sends with its direct requests (the chunks of a download): what it accepts. */
object ApiHeaders {
    @JvmField
    val default: Headers = Headers.headersOf(
        "Accept", "*/*",
        "Accept-Language", "zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7"
    )
}
