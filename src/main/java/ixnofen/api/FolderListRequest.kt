/*
 * Returns the folder list response unchanged, so callers must check its status themselves.
 */
package ixnofen.api

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolderResponse

suspend fun folderListRequest(): IxnofenFolderResponse {
    return IxnofenApi.service.listFolders(19).await()
}
