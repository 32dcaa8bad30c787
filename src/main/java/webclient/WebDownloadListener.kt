package webclient

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import androidx.fragment.app.Fragment

/** A download the web page starts is handed to the app that opens its address (the browser). */
class WebDownloadListener(private val fragment: Fragment) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
