/*
 * Serves as a coroutine body that looks up a file's share link on the IO dispatcher, builds the
 * share text from the returned URL, and then either copies that text to the clipboard or sends it
 * through the system share chooser. The secondary constructor ignores its completion argument.
 * Only a successful lookup has any effect.
 */
package app.file

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.fragment.app.Fragment
import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixnofen.api.IxnofenApi

/**
 * 文件分享
 *
 */
class ShareLinkAction(
    private val file: IxnofenFile,
    private val clipboard: ClipboardManager?,
    private val fragment: Fragment
) : suspend (CoroutineScope) -> Unit {

    /** The form the file menu builds it in: [completion] is the unused continuation of a coroutine body. */
    constructor(file: IxnofenFile, clipboard: ClipboardManager?, fragment: Fragment, completion: Continuation<*>?) :
        this(file, clipboard, fragment)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { fileIdLookupCoroutine(file) }
        // The share text is the getShareUrl result, plus a 密码 line only when hasPwd equals 1; for
        // example, a pwd of abcd adds a second line ending in abcd.
        val onSuccess: (IxnofenUrl) -> Unit = { url ->
            var msg = IxnofenApi.getShareUrl(url)
            if (url.hasPwd == 1) msg += "\n密码: " + url.pwd

            // 有剪贴板时复制地址, 否则弹出系统分享
            if (clipboard != null) {
                val clip = ClipData.newPlainText("url", msg)
                clipboard.setPrimaryClip(clip)
                ToastUtil.show("分享地址已复制")
            } else {
                val shareIntent = Intent.createChooser(
                    createShareIntent(msg),
                    "分享到"
                )
                // This is launched through the fragment, so the fragment must be attached to an
                // activity at this point.
                fragment.startActivity(shareIntent)
            }
        }
        result.onSuccess(onSuccess)
    }
}
