/*
 * Restarts a stored upload: its time is reset to now and UploadService.startUpload runs it, while
 * failures other than cancellation mark it failed and are reported on the main thread.
 * UploadRecordJob wraps this as a suspend function over a CoroutineScope for callers that launch
 * blocks.
 */
package app.transfer

import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.service.UploadService
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadRecordJob(upload: Upload, uploadService: UploadService) {
    // Called from finally, so the record is updated and its fileId removed from pending whether
    // the upload finished, failed or was cancelled.
    fun finish() {
        upload.update()
        uploadService.pending.remove(upload.fileId)
    }
    try {
        upload.time = System.currentTimeMillis()
        UploadService.startUpload(upload, uploadService)
    } catch (e: Exception) {
        e.printStackTrace()
        e.toString()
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

/**
 * The block the upload list launches to start a stored [upload] again: [uploadRecordJob].
 * [completion], the continuation the Java caller hands in, is unused.
 */
class UploadRecordJob(
    private val upload: Upload,
    private val uploadService: UploadService,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadRecordJob(upload, uploadService)
}
