/*
 * Fetches a file's URL by its fileId, returning the IxnofenApi result unchanged.
 */
package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl
import ixnofen.api.IxnofenApi

suspend fun fileIdLookupCoroutine(target:IxnofenFile): Result<IxnofenUrl> {

    return IxnofenApi.fetchFileById(target.fileId)
}
