/*
 * Returns the Result of IxnofenApi.moveToFolder for id and folderId, unchanged.
 */
package app.file

import ixnofen.api.IxnofenApi

internal suspend fun moveFileTask(id: Long, folderId: Long): Result<Any?> {
    val result = IxnofenApi.moveToFolder(id, folderId)
    return result
}
