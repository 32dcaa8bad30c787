package ixnofen.api


/**
 * 分享文件
 *
 */
class SetShareState(
    private val id: Long,
    private val name : String,
    private val isFile : Boolean
) : suspend () -> Result<String> {

    override suspend operator fun invoke(): Result<String> {
        // The flag is sent as 1 for a file and 0 for a folder. The name goes in desc.
        val param = if (isFile) 1 else 0
        val call = IxnofenApi.service.setFileDisplay(
            23,
            id,
            param,
            name
        )
        // Status 1 means success. Otherwise the info text becomes the failure message.
        return call.await().run {
            if (status == 1) return Result.success(info)
            return Result.failure(Throwable(info))
        }
    }
}
