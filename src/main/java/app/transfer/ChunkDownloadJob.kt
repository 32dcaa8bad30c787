/*
 * Downloads one byte range of a file and writes it into its place in the shared target file. run()
 * opens the file, sends a Range request, and copies the response body into the file. While
 * copying, it advances the chunk's start and the download's running total under a lock on the
 * download object. That same object is the pause monitor, and progress is saved and reported in
 * steps of at least two percent.
 */
package app.transfer

import api.ApiHeaders
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.download.Thread
import cc.peldenor.ixnofen.service.DownloadService
import okhttp3.Request
import java.io.RandomAccessFile

/**
 * 单个分段下载任务（对应一个线程）。
 */
class ChunkDownloadJob(
    private val download: Download,
    private val chunk: Thread,
    private val service: DownloadService,
    private val url: String,
) {

    // 缓冲区大小（字节）
    private val BUFFER_SIZE = 8192

    suspend fun run() {
        // The "rwd" mode makes each write to the file content go synchronously to the storage
        // device.
        val file = RandomAccessFile(download.path, "rwd")
        // Each job sets the same full length, so the chunk's offset exists before it seeks there.
        file.setLength(download.length)   // 预分配文件
        file.seek(chunk.start.toLong())
        java.lang.Thread.currentThread().name

        // 构建 Range 请求：从 chunk.start 下载到 chunk.end
        val request = Request.Builder().apply {
            url(this@ChunkDownloadJob.url)
            headers(ApiHeaders.default)
            // 起点偏移从 chunk.start 开始（支持断点续传）到 chunk.end
            addHeader("Range", "bytes=${chunk.start}-${chunk.end}")
            header(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/113.0.0.0 Safari/537.36 Edg/113.0.1774.57Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/113.0.0.0 Safari/537.36 Edg/113.0.1774.57"
            )
        }.build()

        // execute() blocks the calling thread even though run() is a suspend function.
        val response = service.client.newCall(request).execute()
        val body = response.body ?: throw IllegalStateException("body is null")

        // content-length 必须大于 0
        if (body.contentLength() <= 0) {
            throw IllegalStateException("获取文件出错")
        }

        body.contentLength()
        val inputStream = body.byteStream()
        val buffer = ByteArray(BUFFER_SIZE)
        var readCount = inputStream.read(buffer)
        var reportedProgress = 0   // 上一次触发进度更新时的百分比

        // 逐块读取并写入文件
        while (readCount != -1) {
            file.write(buffer, 0, readCount)
            synchronized(download) {
                // A restarted job then requests only the bytes not yet written.
                chunk.start += readCount          // 已下载进度向前推进（用于断点续传）
                download.current += readCount     // 文件总进度
                if (download.isStop) {
                    (download as Object).wait()    // 暂停/停止：挂起等待唤醒
                }
            }
            // For example, current 512 of length 2048 gives 51200 / 2048 = 25.
            download.progress = ((download.current * 100) / download.length).toInt()
            // 每推进 2%（本次百分比 - 上次 >= 2）才触发一次进度更新
            if (download.progress - reportedProgress >= 2) {
                // Since reportedProgress starts at 0, the first save happens at 2%.
                reportedProgress = download.progress
                chunk.update()
                download.update()
                service.reportProgress(download, null)
            }
            readCount = inputStream.read(buffer)
        }

        // 分段完成后删除该分段
        if (chunk.isCompleted) {
            chunk.delete()
        }
        response.close()
        file.close()
    }
}
