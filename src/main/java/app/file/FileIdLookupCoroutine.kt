package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import ixnofen.api.IxnofenApi

/**
 * Looks up by fileId, not id, and returns the result unchanged.
 */
suspend fun fileIdLookupCoroutine(target:IxnofenFile): Result<Unit> {

    return IxnofenApi.fetchFileById(target.fileId)
}
