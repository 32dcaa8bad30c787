/*
 * Moves fileId into folderId; status 1 succeeds with info, any other status fails with info as the
 * message.
 */
package ixnofen.api


suspend fun fileMoveRequest(folderId: Long, fileId: Long): Result<Any> {
    val response = IxnofenApi.service.moveFile(20, fileId, folderId).await()
    return if (response.status == 1) {
        Result.success(response.info)
    } else {
        Result.failure(Throwable(response.info))
    }
}
