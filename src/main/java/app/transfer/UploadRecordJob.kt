package app.transfer

import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.service.UploadService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadRecordJob(upload: Upload, uploadService: UploadService) {
    fun finish() {
        upload.update()
        uploadService.pending.remove(upload.fileId)
    }
    try {
        // The timestamp is refreshed each time a record is started again.
        upload.time = System.currentTimeMillis()
        UploadService.startUpload(upload, uploadService)
    } catch (e: Exception) {
        e.printStackTrace()
        e.toString()
        // Cancellation skips error marking; finally still saves the record and clears pending.
        if (e !is CancellationException) {
            upload.error()
            withContext(Dispatchers.Main) {
                notifyUploadError(uploadService, upload, e)
            }
        }
    } finally {
        finish()
    }
}
