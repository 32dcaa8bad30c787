/*
 * Fetches the page's folder link on the IO dispatcher, then copies it to the clipboard if one is
 * given, else opens a share chooser from the fragment.
 */
package app.file

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.fragment.app.Fragment
import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareLink(
    page: IxnofenPage,
    clipboard: ClipboardManager?,
    fragment: Fragment
) {
    val result = withContext(Dispatchers.IO) { fetchFolder(page) }
    if (result.isSuccess) {
        val ixnofenUrl = result.getOrNull()!!
        var url = ixnofenUrl.url
        if (ixnofenUrl.hasPwd == 1) {
            url += "\n密码: ${ixnofenUrl.pwd}"
        }
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url))
            ToastUtil.show("分享地址已复制")
            return
        }
        val intent = Intent.createChooser(createShareIntent(url), "分享到")
        fragment.startActivity(intent)
    }
    // The clipboard branch returns early, and on success exceptionOrNull is null, so only a failed
    // fetch shows its message as a toast.
    result.exceptionOrNull()?.let { ToastUtil.show(it.message) }
}
