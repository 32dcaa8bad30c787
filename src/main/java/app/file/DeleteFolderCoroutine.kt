/*
 * Moves the page's folder to the recycle bin through IxnofenApi, returning its Result.
 */
package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import ixnofen.api.IxnofenApi

suspend fun requestFolderDelete(page: IxnofenPage): Result<String> {
    return IxnofenApi.moveToRecycleBin(page.folderId, false)
}
