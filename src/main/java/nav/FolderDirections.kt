/*
 * Packs a folder's path and name into one navigation action, which the controller reads as an
 * action id plus an argument bundle keyed "path" and "name".
 */
package nav

import android.os.Bundle
import androidx.navigation.NavDirections
import cc.peldenor.ixnofen.R

/** The action that opens a folder of the app data screen: action_global_androidDataFragment. */
object FolderDirections {
    @JvmStatic
    fun openFolder(path: String, name: String): NavDirections = OpenFolder(path, name)

    private data class OpenFolder(val path: String, val name: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_androidDataFragment

        // A fresh bundle is built on each read, so no caller shares one.
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("path", path)
                putString("name", name)
            }
    }
}
