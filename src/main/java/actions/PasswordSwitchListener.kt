package actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.file.showFileDetailsCoroutine
import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment
import kotlinx.coroutines.launch

/**
 * The details dialog's password switch (kind 2): the password state and text apply at once, and
 * the switch flips back if the server refuses.
 */
class PasswordSwitchListener(val kind: Int, val fragment: FileDetailsDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val password = fragment.binding!!.sizeInput.text.toString()
        fragment.lifecycleScope.launch { showFileDetailsCoroutine(fragment, password) }
    }
}
