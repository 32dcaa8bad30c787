package cc.peldenor.ixnofen.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.ArrayMap
import cc.peldenor.ixnofen.util.ToastUtil
import app.transfer.DeleteUploadFileTask
import app.transfer.UploadBinder
import app.transfer.UploadTaskState
import app.transfer.uploadFileJob
import cc.peldenor.ixnofen.data.upload.Completed
import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.data.upload.Upload
import ixnofen.api.IxnofenApi
import ixnofen.api.ProgressRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.UploadStateListener

/**
 * The bound service that uploads local files into cloud folders. Each upload runs as a job in [scope], kept in
 * [jobs] under its file id; its events (Insert, Progress, Completed, Error) go to [owner], the upload list.
 */
class UploadService : Service() {

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Where the progress events are posted (the main thread). */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val jobs = ArrayMap<Long, Job>()

    /** [jobs], under the name the upload jobs use. */
    val pending: ArrayMap<Long, Job> get() = jobs

    /** The owner, under the name the upload list's row listener reads. */
    @JvmField
    var channel: UploadStateListener? = null

    /** The screen sent the upload events (the upload list): [channel]. */
    var owner: UploadStateListener?
        get() = channel
        set(value) {
            channel = value
        }

    override fun onBind(intent: Intent?): IBinder = UploadBinder(this)

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Queues [fileInfo] for upload into the folder [folderId] ([folderName]); [onCreated] gets the new record.
     * The file id is made from the local path, so the same file finds its record again.
     */
    fun upload(fileInfo: FileInfo, folderId: Long, folderName: String, onCreated: suspend (Upload) -> Unit) {
        val fileId = fileInfo.path.hashCode().toLong()
        jobs[fileId] = scope.launch {
            uploadFileJob(fileId, folderId, folderName, fileInfo, this@UploadService) { onCreated(it!!) }
        }
    }

    /** Cancels [upload]'s job and deletes its record (and its file when it is a temporary copy); true when done. */
    suspend fun removeUpload(upload: Upload): Boolean {
        jobs[upload.fileId]?.cancel()
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, DeleteUploadFileTask(upload, this, null) as suspend CoroutineScope.() -> Any?)
        return true
    }

    companion object {
        /**
         * Uploads [upload]'s file (html5up.php); the bytes written move its progress (UploadProgressSink). On
         * success it keeps the file's share id, is marked completed and announced; a failure is thrown.
         */
        suspend fun startUpload(upload: Upload, service: UploadService) {
            upload.upload()
            val state = UploadTaskState(upload, service)
            upload.encryptId = IxnofenApi.uploadStep(upload.folderId, upload) { ProgressRequestBody(it, state) }
                .getOrElse { throw IllegalStateException(it.message, it) }
            upload.progress = 100
            upload.update()
            withContext(Dispatchers.Main) {
                ToastUtil.show(upload.name + "上传完成")
                service.owner?.onUploadStateChanged(Completed(upload))
            }
        }
    }
}
