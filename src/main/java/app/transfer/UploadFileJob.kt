/*
 * Starts the upload of one chosen file, reusing the Upload row already stored for fileId or else
 * inserting a new one, handing it to the scope callback and enqueuing it on the main thread.
 * Failures other than cancellation mark the record failed and are reported on the main thread. In
 * every case the record is updated and fileId leaves the service's pending map.
 */
package app.transfer

import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.service.UploadService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

suspend fun uploadFileJob(
    fileId: Long,
    folderId: Long,
    folderKey: String,
    fileInfo: FileInfo,
    uploadService: UploadService,
    scope: suspend (Upload?) -> Unit
) {
    var upload: Upload? = null
    // Called from finally, so cleanup runs on success, failure or cancellation; upload is still
    // null here if the lookup itself threw.
    fun finish() {
        upload?.update()
        uploadService.pending.remove(fileId)?.toString()
    }
    try {
        upload = LitePal.where("fileId = ?", fileId.toString()).findFirst(Upload::class.java)
        // A record that already exists is uploaded directly; a new one is stored and announced first
        if (upload == null) {
            upload = Upload(folderId, folderKey, fileInfo.name, fileInfo.path).apply {
                length = fileInfo.fileLength
                this.fileId = fileId
                time = System.currentTimeMillis()
                extension = fileInfo.extension
            }
            upload.insert()
            withContext(Dispatchers.Main) {
                scope(upload)
            }
            fileInfo.toString()
            upload.saveThrows()
            withContext(Dispatchers.Main) {
                enqueueUploadTask(uploadService, upload)
            }
        }
        UploadService.startUpload(upload, uploadService)
    } catch (e: Exception) {
        e.printStackTrace()
        e.toString()
        upload?.let {
            // Cancellation leaves the let early, so a cancelled upload is neither marked failed
            // nor reported.
            if (e is CancellationException) return@let
            it.error()
            withContext(Dispatchers.Main) {
                uploadErrorTask(uploadService, upload, e)
            }
        }
    } finally {
        finish()
    }
}
