package ixnofen.api


/**
 * 分享文件
 *
 */
class SetShareState(
    private val id: Long,
    private val pwd : String,
    private val hasPwd : Boolean
) : suspend () -> Result<String> {

    override suspend operator fun invoke(): Result<String> {
        // The flag is sent as 1 when the password is on and 0 when it is off. The password goes in shownames.
        val shows = if (hasPwd) 1 else 0
        val call = IxnofenApi.service.setFileDisplay(
            23,
            id,
            shows,
            pwd
        )
        // Status 1 means success. Otherwise the info text becomes the failure message.
        return call.await().run {
            if (status == 1) return Result.success(info)
            return Result.failure(Throwable(info))
        }
    }
}
