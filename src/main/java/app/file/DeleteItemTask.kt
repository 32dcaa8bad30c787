/*
 * Returns a coroutine block that moves the given item into the recycle bin by its id.
 */
package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import kotlinx.coroutines.CoroutineScope
import ixnofen.api.IxnofenApi

fun deleteItemTask(file: IxnofenFile): suspend CoroutineScope.() -> Result<Any> = {
    IxnofenApi.moveToRecycleBin(file.id, file.isFile)
}
