/*
 * Builds a permission rationale dialog whose views are made in code. Binding creates the views and
 * stacks them, the dialog's init fills in the message, a row per permission and the button labels,
 * and onCreate installs the root as the content view.
 */
package cc.peldenor.ixnofen.permission

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import dialog.LoadingDialog

/**
 * The dialog that tells why permissions are needed: the message, one row per permission, and the
 * positive and negative buttons that the requester wires.
 */
class PermissionDialog(
    context: Context,
    permissions: List<String>?,
    message: String?,
    messageRes: Int,
    themeRes: Int
) : LoadingDialog(context, themeRes) {

    /**
     * A null list becomes empty, so the init loop adds no rows and readers never check for null.
     */
    val permissionsToRequest: List<String> = permissions ?: emptyList()

    val negativeButtonText: String? = context.getString(android.R.string.cancel)

    val binding = Binding(context)

    init {
        // An explicit message wins. Otherwise messageRes is loaded only when it is nonzero, since
        // 0 names no resource. With neither, the view shows no text.
        binding.message.text = message ?: if (messageRes != 0) context.getString(messageRes) else null
        for (permission in permissionsToRequest) {
            binding.permissionView.addView(TextView(context).apply { text = permission })
        }
        binding.positiveBtn.setText(android.R.string.ok)
        binding.cancel.text = negativeButtonText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views were built and filled during construction, so onCreate only attaches them.
        setContentView(binding.root)
    }

    /**
     * The dialog's views, made in code.
     */
    class Binding(context: Context) {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val message = TextView(context)
        val permissionView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val positiveBtn = Button(context)
        val cancel = Button(context)

        /**
         * The order of addView sets the vertical order: message, permission rows, the OK button,
         * then the cancel button.
         */
        init {
            root.addView(message)
            root.addView(permissionView)
            root.addView(positiveBtn)
            root.addView(cancel)
        }
    }
}
