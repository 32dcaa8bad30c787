package util

import android.annotation.SuppressLint
import android.content.res.Resources

/** [dp] density-independent pixels in pixels of this screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The height of the system navigation bar, 0 when the system names none. */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun getNavigationBarHeight(): Int {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
