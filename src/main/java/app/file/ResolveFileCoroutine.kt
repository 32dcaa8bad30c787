/*
 * Resolves an IxnofenFile to an IxnofenUrl: a share link for files, otherwise the folder's link,
 * both through IxnofenApi.
 */
package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl
import ixnofen.api.IxnofenApi

suspend fun resolveFile(file: IxnofenFile): Result<IxnofenUrl> {
    return if (file.isFile) {
        IxnofenApi.fetchShareLink(file.fileId)
    } else {
        IxnofenApi.fetchFolder(file.folderId)
    }
}
