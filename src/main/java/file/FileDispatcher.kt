package file

import androidx.navigation.NavDirections
import app.file.MainNavigationDirections
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile

/**
 * The root graph's directions under the name the user page reads them by. The two constructor
 * arguments are the compiler's (a kind and a default mask) and are not used.
 */
class FileDispatcher(kind: Int, mask: Int) {
    fun build(files: Array<IxnofenShareFile>?): NavDirections = MainNavigationDirections.actionGlobalAnalyzeFileDialogFragment(files)
}
