/*
 * Deletes a file or folder with one form request; status 1 yields success with the info text, and
 * any other status yields a failure carrying that text.
 */
package ixnofen.api


/**
 * 删除文件/文件夹
 *
 */
class DeleteItem(
    private val id: Long,
    private val isFile: Boolean
) : suspend () -> Result<String> {
    override suspend operator fun invoke(): Result<String> {
        val params: MutableMap<String, String> = mutableMapOf()
        // Files use task 6 with file_id, while folders use task 3 with folder_id.
        if (isFile) {
            params["task"] = "6"
            params["file_id"] = id.toString()
        } else {
            params["task"] = "3"
            params["folder_id"] = id.toString()
        }
        val call = IxnofenApi.service.submitFields(params)
        return call.await().run {
            if (status == 1) return Result.success(info)
            return Result.failure(Throwable(info))
        }
    }
}
