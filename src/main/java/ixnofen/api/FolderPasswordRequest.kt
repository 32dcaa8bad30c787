/*
 * Sends task 16 for a folder with a 0 or 1 flag and the new password, and wraps the reply in a
 * Result.
 */
package ixnofen.api


suspend fun folderPasswordRequest(
    folderId: Long,
    hasPwd: Boolean,
    newPwd: String
): Result<String?> {
    // hasPwd true sends 1, false sends 0.
    val shows = if (hasPwd) 1 else 0
    val response = IxnofenApi.service.setFolderDisplay(
        16,
        folderId, shows, newPwd
    ).await()
    // Status 1 is success. Info carries the message either way.
    if (response.status == 1) {
        return Result.success(response.info)
    } else {
        return Result.failure(Throwable(response.info))
    }
}
