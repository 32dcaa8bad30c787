/*
 * Fetches URL data for fileId; a status other than 1 returns early with a fixed-message failure.
 */
package ixnofen.api

import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl

suspend fun shareLinkRequest(fileId: Long): Result<IxnofenUrl> {
    val response = IxnofenApi.service.getFileUrl(22, fileId).await()
    if (response.status != 1) {
        return Result.failure(Throwable("获取分享链出错"))
    }
    return Result.success(response.info)
}
