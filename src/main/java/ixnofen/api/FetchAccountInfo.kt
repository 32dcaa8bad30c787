package ixnofen.api


/**
 * 获取帐号信息
 *
 */
class FetchAccountInfo(private val folderId: Long) : suspend () -> Result<String> {
    override suspend operator fun invoke(): Result<String> {
        val one = IxnofenApi.service.folderAction(
            12,
            folderId
        )
        // Status 1 gives the info text. Any other status fails with that same text as the message.
        return one.await().run {
            if (status == 1) return Result.success(info)
            return Result.failure(Throwable(info))
        }
    }
}
