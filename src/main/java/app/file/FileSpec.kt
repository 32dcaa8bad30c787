package app.file

import androidx.navigation.NavDirections

/**
 * The root graph's directions under the name the app data screens read them by. The two
 * constructor arguments are the compiler's (a kind and a default mask) and are not used.
 */
class FileSpec(kind: Int, mask: Int) {
    fun create(path: String, name: String): NavDirections =
        MainNavigationDirections.actionGlobalAndroidDataFragment(path, name)
}
