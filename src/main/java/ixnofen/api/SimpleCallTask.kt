package ixnofen.api


suspend fun simpleCallTask(
    folderId: Long,
    isPrivate: Boolean,
    newPwd: String
): Result<String?> {
    val privateBool = if (isPrivate) 1.toInt() else 0
    val response = IxnofenApi.service.setFolderDisplay(
        16,
        folderId, privateBool, newPwd
    ).await()
    // Status 1 is success. Info carries the message either way.
    if (response.status == 1) {
        return Result.success(response.info)
    } else {
        return Result.failure(Throwable(response.info))
    }
}
