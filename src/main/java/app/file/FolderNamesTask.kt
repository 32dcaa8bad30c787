/*
 * Fetches the folders, appends them to the caller's list and returns their names in the same
 * order.
 */
package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder
import ixnofen.api.GetFolderList
import ixnofen.api.IxnofenApi

suspend fun folderNames(folders: MutableList<IxnofenFolder>): Array<String> {
    val folderList = IxnofenApi.getFolders(GetFolderList()) // 获取文件夹列表
    if (folderList != null) {
        folders.addAll(folderList)
        return folderList
            .map { i -> i.folder_name }
            .toTypedArray()
    }else{
        // When the fetch gives null, the caller's list is left untouched and one fixed label is
        // returned.
        return arrayOf("根目录")
    }
}
