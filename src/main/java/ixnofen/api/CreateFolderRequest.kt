/*
 * Creates a folder under parentId; status 1 gives success with info, other statuses fail with info
 * as the message.
 */
package ixnofen.api


suspend fun createFolderRequest(name: String, parentId: Long, description: String): Result<Any> {
    val response = IxnofenApi.service.createFolder(2, parentId, name, description).await()
    return if (response.status == 1) {
        Result.success(response.info)
    } else {
        Result.failure(Throwable(response.info))
    }
}
