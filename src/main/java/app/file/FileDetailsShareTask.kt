/*
 * Shares the dialog's file or folder under the given title, asking for a password when the toggle
 * is checked.
 */
package app.file

import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment
import ixnofen.api.IxnofenApi

suspend fun fileDetailsShareTask(fragment: FileDetailsDialogFragment, title: String): Result<Any?> {
    val id = fragment.getArgs().fileId
    // The view binding must still exist here, because `!!` throws when it is null.
    val isSetPwd = fragment.binding!!.toggle.isChecked
    return if (fragment.getArgs().isFile) IxnofenApi.shareFile(id, title, isSetPwd)
    else IxnofenApi.shareFolder(id, title, isSetPwd)
}
