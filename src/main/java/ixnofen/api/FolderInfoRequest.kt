/*
 * Fetches URL data for folderId; status 1 returns info, any other status fails with a fixed
 * message.
 */
package ixnofen.api

import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl

suspend fun folderInfoRequest(folderId: Long): Result<IxnofenUrl> {
    val response = IxnofenApi.service.getFolderUrl(18, folderId).await()
    return if (response.status == 1) {
        Result.success(response.info)
    } else {
        Result.failure(Throwable("获取文件夹信息失败"))
    }
}
