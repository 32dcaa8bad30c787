package app.file

import ixnofen.api.IxnofenApi
import cc.peldenor.ixnofen.ui.file.NewFolderDialogFragment

suspend fun createFolderCoroutine(fragment: NewFolderDialogFragment, orderType: String, folderName: String): Result<Any?> {
    //创建文件夹
    val folderId = fragment.viewModel.value.folderId
    // New folder goes under the folder the view model currently holds; the Result is passed back
    // unchanged.
    val task: Result<Any?> = IxnofenApi.createFolder(folderId, orderType, folderName)
    return task
}
