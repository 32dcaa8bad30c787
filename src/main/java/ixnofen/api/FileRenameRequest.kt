/*
 * Updates a folder's name and description together; status 1 succeeds with info, otherwise fails
 * with info.
 */
package ixnofen.api


suspend fun folderRenameRequest(name: String, folderId: Long, description: String): Result<Any> {
    val response = IxnofenApi.service.updateFolder(4, folderId, name, description).await()
    return if (response.status == 1) {
        Result.success(response.info)
    } else {
        Result.failure(Throwable(response.info))
    }
}
