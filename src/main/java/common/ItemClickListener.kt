package common

import app.download.MenuItemClickListener
import base.BaseFragment

/** The action menu of a list item ([MenuItemClickListener]; type 1 is the recycle bin's). */
fun ItemClickListener(data: Any, fragment: BaseFragment, position: Int, type: Int) =
    MenuItemClickListener(data, fragment, position, type)
