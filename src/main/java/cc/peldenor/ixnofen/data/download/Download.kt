package cc.peldenor.ixnofen.data.download

import android.graphics.drawable.Drawable
import org.litepal.crud.LitePalSupport

/**
 * A download, kept by LitePal: the file, its share link, where it goes and how far it got. Its byte
 * ranges are [Thread] rows with this [id] as downloadId. The download threads wait on it while it is stopped.
 */
class Download(
    var fileId: Long,
    var name: String,
    var url: String,
    var pwd: String?,
    var path: String
) : LitePalSupport() {
    var length = 0L
    var current = 0L
    var progress = 0
    var status = INSERT
    var time = System.currentTimeMillis()
    var extension: String? = null

    @Transient
    var icon: Drawable? = null

    @Transient
    var isSelected = false

    val id: Long get() = baseObjId

    val isCompleted: Boolean get() = progress == 100

    val isDownloading: Boolean get() = status == DOWNLOADING

    val isStop: Boolean get() = status == STOP

    val statusStr: String
        get() = if (isCompleted) "下载完成" else when (status) {
            INSERT -> "等待下载"
            DOWNLOADING -> "下载中"
            STOP -> "已暂停"
            else -> "下载失败"
        }

    fun isInsert() = status == INSERT

    fun insert() {
        status = INSERT
    }

    fun download() {
        status = DOWNLOADING
    }

    fun stop() {
        status = STOP
    }

    fun error() {
        status = ERROR
    }

    fun update() = saveThrows()

    companion object {
        private const val INSERT = 0
        private const val DOWNLOADING = 1
        private const val STOP = 2
        private const val ERROR = 3
    }
}
