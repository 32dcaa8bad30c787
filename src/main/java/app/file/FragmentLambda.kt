/*
 * Runs one of three fragment actions, chosen by key: 0 returns the clipboard service, 1 calls
 * setMode(0), and any other key builds a SourceFactory over the fragment's page.
 */
package app.file

import android.content.ClipboardManager
import android.content.Context
import app.files.SourceFactory
import cc.peldenor.ixnofen.ui.file.FileFragment
import kotlin.jvm.internal.Lambda

class FragmentLambda(private val key: Int, private val fragment: FileFragment) :
    Lambda<Any>(0), () -> Any {
    override operator fun invoke(): Any {
        return when (key) {
            0 -> (fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            1 -> fragment.setMode(0)
            else -> SourceFactory(fragment.page)
        }
    }
}
