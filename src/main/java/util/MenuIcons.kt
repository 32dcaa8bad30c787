package util

import android.view.Menu
import cc.peldenor.ixnofen.util.ToastUtil

/** Shows the icons of the menu's items (an overflow menu hides them by default). */
fun Menu.setMenuIconVisible() = ToastUtil.prepareMenu(this)
