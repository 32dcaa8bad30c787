package app.recycle.action

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import ixnofen.api.IxnofenApi

/**
 * Files and folders share one delete call; isFolder tells the API which it is.
 */
suspend fun fileAction(
        file: IxnofenFile,
        restore: Boolean
): Result<String> = IxnofenApi.deleteFile(file.id, restore, file.isFolder)

/** [fileAction] under the name the single-file restore/delete calls it by. */
suspend fun fileActionCoroutine(file: IxnofenFile, restore: Boolean): Result<String> = fileAction(file, restore)
