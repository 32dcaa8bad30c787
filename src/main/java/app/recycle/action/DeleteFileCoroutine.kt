package app.recycle.action

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import ixnofen.api.IxnofenApi

/**
 * Forwards the id, permanent flag and folder flag; the API result is returned unchanged.
 */
suspend fun deleteFile(file: IxnofenFile, permanent: Boolean) : Result<String> {
    return IxnofenApi.deleteFile(file.id, permanent, file.isFolder)
}
