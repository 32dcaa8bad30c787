package app.navigation

import androidx.navigation.AnimBuilder
import androidx.navigation.PopUpToBuilder

/**
 * The navOptions blocks of the bottom navigation: the enter and exit animations, and the pop
 * target that stays on the back stack.
 */
object NavigationLambdas {
    @JvmField
    val animConfig: AnimBuilder.() -> Unit = {
        enter = android.R.anim.fade_in
        exit = android.R.anim.fade_out
    }

    @JvmField
    val popUpToConfig: PopUpToBuilder.() -> Unit = {
        inclusive = false
    }
}
