package dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's dialogs: bottom sheets. */
open class BaseDialogFragment : BottomSheetDialogFragment()
