package app.file

import androidx.navigation.NavDirections
import app.actions.AnalyzeFileAction
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import nav.FolderDirections

/** The actions of the root navigation graph that any screen may take. */
class MainNavigationDirections private constructor() {
    companion object {
        /** Opens the link analyser with [files] (action_global_analyzeFileDialogFragment). */
        @JvmStatic
        fun actionGlobalAnalyzeFileDialogFragment(files: Array<IxnofenShareFile>?): NavDirections = AnalyzeFileAction(files)

        /** Opens the folder [path] of the app data screen under the title [name] (action_global_androidDataFragment). */
        @JvmStatic
        fun actionGlobalAndroidDataFragment(path: String, name: String): NavDirections =
            FolderDirections.openFolder(path, name)
    }
}
