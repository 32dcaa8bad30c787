package webclient

import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cc.peldenor.ixnofen.ui.user.fetchAccountPage
import cc.peldenor.ixnofen.R
import androidx.fragment.app.Fragment
import ixnofen.api.IxnofenApi
import kotlinx.coroutines.launch

/**
 * Takes the login made in the web page: when a page has finished with a new cookie, the cookie is
 * tried on the account's "my files" page; if that page names the account, the cookie and the
 * account id are kept as the login's, the user and file pages are told ("isLogin") and the web
 * and login pages are left.
 */
class PageClient(private val fragment: Fragment) : WebViewClient() {
    private var checkedCookie: String? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val cookie = CookieManager.getInstance().getCookie(url) ?: return
        if (cookie == checkedCookie) return
        checkedCookie = cookie
        fragment.lifecycleScope.launch {
            val page = try {
                fetchAccountPage(cookie)
            } catch (e: Exception) {
                return@launch
            }
            val uid = page.selectFirst("#uid")?.text()?.toIntOrNull() ?: return@launch
            IxnofenApi.cookie = cookie
            IxnofenApi.mmkv.encode("Cookie", cookie)
            IxnofenApi.uid = uid
            IxnofenApi.mmkv.encode("uid", uid)
            val navController = fragment.findNavController()
            navController.getBackStackEntry(R.id.userFragment).savedStateHandle["isLogin"] = true
            navController.getBackStackEntry(R.id.fileFragment).savedStateHandle["isLogin"] = true
            navController.popBackStack(R.id.userFragment, false)
        }
    }
}
