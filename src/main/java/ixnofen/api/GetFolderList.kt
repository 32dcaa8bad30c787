/*
 * Loads the user's folder list on the IO dispatcher and puts a root entry with id -1 first, so
 * callers always see the root at index 0.
 */
package ixnofen.api

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取用户文件夹
 *
 */
class GetFolderList() : suspend () -> List<IxnofenFolder> {
    override suspend operator fun invoke(): List<IxnofenFolder> {
        withContext(Dispatchers.IO) { folderListRequest() }.run {
            // A status other than 1 reaches the caller as a thrown exception, not as a Result.
            if (status != 1) throw NullPointerException()
            val list = folders as MutableList<IxnofenFolder>
            list.add(0, IxnofenFolder(-1, "根目录"))
            return list
        }
    }
}
