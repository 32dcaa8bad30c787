package app.files

import android.content.Context
import com.google.android.material.textfield.TextInputSource

class ContextSuspendCoroutine(
    private val context: Context,
    private val inputLayout: TextInputSource,
    private val owner: SelectionViewModel
) {

    suspend operator fun invoke() {
        // Suspends until the owner has loaded the selection for this input.
        owner.loadSelected(context,inputLayout)
    }

}
