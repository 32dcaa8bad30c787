/*
 * Creates a folder through the API under the folder id from the dialog's navigation arguments,
 * returning the call's Result unchanged.
 */
package app.file

import ixnofen.api.IxnofenApi
import cc.peldenor.ixnofen.ui.file.NewFolderDialogFragment

suspend fun createFolderCoroutine(fragment: NewFolderDialogFragment, name: String, description: String): Result<Any?> {
    //创建文件夹
    val folderId = fragment.args.value.folderId
    val task: Result<Any?> = IxnofenApi.createFolder(folderId, name, description)
    return task
}
