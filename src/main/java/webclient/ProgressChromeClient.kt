package webclient

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import cc.peldenor.ixnofen.R
import com.google.android.material.progressindicator.LinearProgressIndicator

/** Shows the web page's loading progress in the bar above it, hidden once the page is loaded. */
class ProgressChromeClient(private val fragment: Fragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        val progress = fragment.view?.findViewById<LinearProgressIndicator>(R.id.progress_horizontal) ?: return
        progress.progress = newProgress
        progress.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
    }
}
