/*
 * Fetches a file's description through folderAction code 12; status 1 returns info as a success,
 * and any other status returns a failure wrapping info.
 */
package ixnofen.api

/**
 * 获取文件描述
 *
 */
class FetchFileDescription(private val fileId: Long) : suspend () -> Result<String> {
    override suspend operator fun invoke(): Result<String> {
        val one = IxnofenApi.service.folderAction(
            12,
            fileId
        )
        return one.await().run {
            if (status == 1) return Result.success(info)
            return Result.failure(Throwable(info))
        }
    }
}
