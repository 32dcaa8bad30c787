package cc.peldenor.ixnofen.data.upload

import android.graphics.drawable.Drawable
import org.litepal.crud.LitePalSupport

/**
 * An upload of a local file into a cloud folder, kept by LitePal. [encryptId] is the share id the
 * server gives the uploaded file.
 */
class Upload(
    var folderId: Long,
    var folderName: String,
    var name: String,
    var path: String
) : LitePalSupport() {
    var fileId = 0L
    var length = 0L
    var current = 0L
    var progress = 0
    var status = INSERT
    var time = 0L
    var extension: String? = null
    var encryptId: String? = null

    @Transient
    var icon: Drawable? = null

    /**
     * Done once the server has answered with the file's share id: all bytes written (progress 100) is no
     * answer yet, and a refused upload never gets one.
     */
    val isCompleted: Boolean get() = encryptId != null

    val isUploading: Boolean get() = status == UPLOADING

    val statusStr: String
        get() = if (isCompleted) "上传完成" else when (status) {
            INSERT -> "等待上传"
            UPLOADING -> "上传中"
            STOP -> "已暂停"
            else -> "上传失败"
        }

    fun insert() {
        status = INSERT
    }

    fun upload() {
        status = UPLOADING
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
        private const val UPLOADING = 1
        private const val STOP = 2
        private const val ERROR = 3
    }
}
