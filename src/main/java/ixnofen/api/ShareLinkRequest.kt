package ixnofen.api

import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl
import retrofit2.await

suspend fun shareLinkRequest(fileId: Long): Result<IxnofenUrl> {
    val response = IxnofenApi.service.getFileUrl(22, fileId).await()
    // A status other than 1 throws IllegalStateException instead of returning a failed Result.
    if (response.status != 1) {
        error("获取分享链出错")
    }
    return Result.success(response.info)
}
