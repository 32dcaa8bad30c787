/*
 * Reads the web page's one argument, the address under "url", out of a navigation bundle, and
 * throws when the key is absent or holds null.
 */
package webclient

import android.os.Bundle
import androidx.navigation.NavArgs

/** The argument of the web page: the address to open ("url"). */
data class WebViewFragmentArgs(@JvmField val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The bundle unpacks with the app's class loader before any key is read.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return WebViewFragmentArgs(url)
        }
    }
}
