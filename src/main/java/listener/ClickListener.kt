package listener

import android.view.View
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFileDialogFragment
import cc.peldenor.ixnofen.ui.analyze.editPwd
import cc.peldenor.ixnofen.ui.analyze.editUrl

/**
 * Kind 1: the link analyser's button analyses the link typed in its fields (a blank password is
 * none).
 */
class ClickListener(private val kind: Int, private val fragment: AnalyzeFileDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.binding!!
        val pwd = binding.editPwd.text.toString()
        fragment.analyzeFile(IxnofenShareFile(binding.editUrl.text.toString(), pwd.ifBlank { null }), -1)
    }
}
