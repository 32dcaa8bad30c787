package cc.peldenor.ixnofen.service

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.util.ArrayMap
import cc.peldenor.ixnofen.util.ToastUtil
import app.transfer.DeleteDownloadTask
import app.transfer.DownloadBinder
import app.transfer.DownloadJob
import app.transfer.downloadChunk
import callback.DownloadServiceOwner
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.download.Thread
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import ixnofen.api.CookieRedirectInterceptor
import ixnofen.api.IxnofenApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.litepal.LitePal

/**
 * The bound service that downloads files. Each download runs as a job in [scope], kept in [jobs] under its
 * file id. A download is cut into byte ranges ([Thread] rows) fetched side by side, so a stopped or failed one
 * goes on from where its ranges got to. Its [owner] (the download list) is handed every new or changed download.
 */
class DownloadService : Service() {

    /** The client of the direct links; it follows their redirect by hand (CookieRedirectInterceptor mode 1). */
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(CookieRedirectInterceptor(1)).build()

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val jobs = ArrayMap<Long, Job>()

    /** The owner, under the name the download list's click listener reads. */
    @JvmField
    var listener: DownloadServiceOwner? = null

    /** The screen handed every new or changed download (the download list): [listener]. */
    var owner: DownloadServiceOwner?
        get() = listener
        set(value) {
            listener = value
        }

    override fun onBind(intent: Intent?): IBinder = DownloadBinder(this)

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /** Queues [file] (a file of [shareFile], or one of the user's own when null); [observer] gets the new record. */
    fun download(file: IxnofenFile, shareFile: IxnofenShareFile?, observer: suspend (Download) -> Unit) {
        jobs[file.fileId] = scope.launch {
            DownloadJob(file.fileId, shareFile, this@DownloadService, file.fileName, file, observer).run()
        }
    }

    /** The record of the user's own file [fileId]: its share link and password (task 22), saved in the download folder. */
    suspend fun createDownload(fileId: Long, fileName: String): Download {
        val link = IxnofenApi.fetchShareLink(fileId).getOrThrow()
        val dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        // The check of a share file's name: it must not lead out of the download folder.
        if (!File(dir, fileName).canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
        return Download(fileId, fileName, link.url, link.pwd.takeIf { link.hasPwd == 1 }, "$dir/$fileName")
    }

    /**
     * Downloads [download] from the direct link [url], which is found from its share link when null. A new
     * download learns its length and is cut into [RANGES] ranges; one begun before goes on with the ranges left.
     */
    suspend fun startDownload(download: Download, url: String?) {
        val link = url ?: IxnofenApi.analyzeFile(download.url, download.pwd, null).getOrThrow()
        download.download()
        if (download.length == 0L) {
            download.length = contentLength(link)
        }
        var ranges = LitePal.where("downloadId = ?", download.id.toString()).find(Thread::class.java)
        if (ranges.isEmpty() && download.current == 0L) {
            val part = download.length / RANGES
            ranges = (0 until RANGES).map {
                Thread(download.id, it * part, if (it == RANGES - 1) download.length - 1 else (it + 1) * part - 1)
            }.filter { !it.isCompleted }
            ranges.forEach { it.update() }
        }
        download.update()
        reportProgress(download, null)
        coroutineScope {
            for (range in ranges) {
                launch { downloadChunk(download, range, this@DownloadService, link) }
            }
        }
        download.progress = 100
        download.update()
        reportProgress(download, null)
    }

    /** The length of the file at [url], from the Content-Length of a HEAD request. */
    private fun contentLength(url: String): Long =
        client.newCall(Request.Builder().url(url).head().build()).execute().use { response ->
            response.header("Content-Length")?.toLongOrNull()?.takeIf { response.isSuccessful && it > 0 }
                ?: throw IllegalStateException("获取文件出错")
        }

    /** Announces a new download (on the main thread): a toast, and the owner gets it. */
    fun enqueueDownloadTask(download: Download) {
        ToastUtil.show(download.name + "已加入下载队列")
        owner?.addDownload(download)
    }

    /** Hands [download] to the owner on the main thread, to show its progress; [msg] is not shown. */
    fun reportProgress(download: Download, msg: String?) {
        val owner = owner ?: return
        scope.launch(Dispatchers.Main) { owner.addDownload(download) }
    }

    /** Hands the failed [download] to the owner, as [reportProgress] does. */
    fun fail(download: Download, msg: String?) = reportProgress(download, msg)

    /** Cancels [download]'s job, deletes its record, its ranges and its file, then runs [onRemoved]. */
    suspend fun removeDownload(download: Download, onRemoved: () -> Unit) {
        jobs[download.fileId]?.cancel()
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, DeleteDownloadTask(download, null) as suspend CoroutineScope.() -> Any?)
        onRemoved()
    }

    companion object {
        /** The ranges a new download is cut into. */
        private const val RANGES = 3

        /** Read (not used) by the file list's download listener before it queues a file. */
        const val FLAGS = 0
    }
}
