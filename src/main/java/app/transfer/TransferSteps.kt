package app.transfer

import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.download.Thread
import cc.peldenor.ixnofen.data.upload.Error
import cc.peldenor.ixnofen.data.upload.Insert
import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.service.DownloadService
import cc.peldenor.ixnofen.service.UploadService

/** One range of [download], fetched from [url] by [ChunkDownloadJob]. */
suspend fun chunkDownloadJob(download: Download, chunk: Thread, service: DownloadService, url: String) =
    ChunkDownloadJob(download, chunk, service, url).run()

/** Announces a new upload (on the main thread): a toast, and an Insert event to the service's listener. */
fun enqueueUploadTask(service: UploadService, upload: Upload) {
    ToastUtil.show(upload.name + "已加入上传队列")
    service.owner?.onUploadStateChanged(Insert(upload))
}

/** Reports a failed upload (on the main thread): an Error event with the exception's message. */
fun uploadErrorTask(service: UploadService, upload: Upload, e: Exception) {
    service.owner?.onUploadStateChanged(Error(upload, e.message))
}

/** [uploadErrorTask], under the name the restart of an upload uses. */
fun notifyUploadError(service: UploadService, upload: Upload, e: Exception) = uploadErrorTask(service, upload, e)
