package analyze

import android.view.View
import cc.peldenor.ixnofen.databinding.CardTextBinding
import cc.peldenor.ixnofen.databinding.ToggleBinding
import app.recycle.action.RecycleBinViewModel
import com.google.android.material.card.MaterialCardView

/** The link analyser's URL and password fields (its binding's third and second views). */
val ToggleBinding.urlInput: View get() = thirdView
val ToggleBinding.pwdInput: View get() = secondView

/** The card of a local file's row. */
val CardTextBinding.card: MaterialCardView get() = root

/** Whether the recycle bin is selecting files. */
var RecycleBinViewModel.selectMode: Boolean
    get() = selectionMode
    set(value) {
        selectionMode = value
    }
