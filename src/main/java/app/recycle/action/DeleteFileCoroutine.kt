package app.recycle.action

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import ixnofen.api.IxnofenApi

/**
 * Forwards the id, restore flag and folder flag; the API result is returned unchanged.
 */
suspend fun deleteFile(file: IxnofenFile, restore: Boolean) : Result<String> {
    return IxnofenApi.deleteFile(file.id, restore, file.isFolder)
}
