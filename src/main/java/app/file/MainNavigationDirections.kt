package app.file

import androidx.navigation.NavDirections
import app.actions.AnalyzeFileAction
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile

/** The graph's global actions the screens take by name. */
object MainNavigationDirections {
    /** Opens the analyse-links dialog with [files]. */
    fun actionGlobalDispatcher(files: Array<IxnofenShareFile>?): NavDirections = AnalyzeFileAction(files)
}
