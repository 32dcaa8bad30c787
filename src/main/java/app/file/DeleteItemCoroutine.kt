package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import ixnofen.api.IxnofenApi

/**
 * Returns the IxnofenApi result unchanged, passing both id and isFile.
 */
suspend fun deleteItem(target:IxnofenFile): Result<String> {

    return IxnofenApi.moveToRecycleBin(target.id, target.isFile)
}
