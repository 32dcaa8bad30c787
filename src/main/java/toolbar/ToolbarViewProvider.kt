package toolbar

import android.view.View

/** A screen that puts its own view into the main toolbar while it shows. */
interface ToolbarViewProvider {
    fun getToolbarView(): View?
}
