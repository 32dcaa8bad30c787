package dialog

import android.app.Dialog
import android.content.Context

/** A dialog of the permission chain that the user answers before the chain goes on. */
open class LoadingDialog(context: Context, themeRes: Int) : Dialog(context, themeRes)
