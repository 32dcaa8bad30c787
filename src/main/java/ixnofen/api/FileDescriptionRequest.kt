/*
 * Sets a file's description; status 1 gives success with info, other statuses fail with info as
 * the message.
 */
package ixnofen.api


suspend fun fileDescriptionRequest(description: String, fileId: Long): Result<Any> {
    val response = IxnofenApi.service.setFileDescription(11, fileId, description).await()
    return if (response.status == 1) {
        Result.success(response.info)
    } else {
        Result.failure(Throwable(response.info))
    }
}
