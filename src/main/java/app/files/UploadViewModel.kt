package app.files

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.filelist.SizeFormat
import cc.peldenor.ixnofen.data.upload.FileInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The upload screen's state, kept on its back-stack entry: the files chosen on its pages (which the
 * upload dialog sends) and the lists of its classification tabs, each loaded once.
 */
class UploadViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val selectedFiles = LinkedList<FileInfo>()

    private val tabs = arrayOfNulls<MutableLiveData<List<FileInfo>>>(7)

    /** Tab 0, 最近: every file of the shared storage, newest first. */
    suspend fun loadRecentFiles() = tab(0) { query(getApplication(), FILES, "${MediaStore.MediaColumns.MIME_TYPE} IS NOT NULL", null) }

    /** Tab 1, 软件: the installed apps, as their APK files. */
    suspend fun loadApps() = tab(1) {
        @Suppress("UNCHECKED_CAST")
        val apps = withContext(
            Dispatchers.IO,
            InstalledAppsLoader(getApplication<Application>().packageManager, null) as suspend CoroutineScope.() -> List<FileInfo>
        )
        apps.onEach { it.isSelected = selectedFiles.contains(it) }
    }

    /** Tab 2, 图片. */
    suspend fun loadImages() = tab(2) { query(getApplication(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null) }

    /** Tab 3, 压缩包. */
    suspend fun loadArchives(context: Context) = tab(3) { queryExtensions(context, "zip", "rar", "7z", "tar", "gz") }

    /** Tab 4, 安装包: APK files lying in the storage. */
    suspend fun loadApks() = tab(4) { queryExtensions(getApplication(), "apk") }

    /** Tab 5, 视频. */
    suspend fun loadVideos() = tab(5) { query(getApplication(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null) }

    /** Tab 6, 文档. */
    suspend fun loadDocuments(context: Context) =
        tab(6) { queryExtensions(context, "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx") }

    // The tab loaders under the names their continuation classes re-enter them by.
    suspend fun loadListState() = loadRecentFiles()
    suspend fun collectIntoLiveData() = loadApps()
    suspend fun loadIntoLiveData() = loadImages()
    suspend fun resumeUploads() = loadApks()
    suspend fun loadSelectorState(context: Context?) = loadArchives(context ?: getApplication())
    suspend fun loadUploadState() = loadVideos()
    suspend fun loadUploads(context: Context?) = loadDocuments(context ?: getApplication())

    /**
     * The list of tab [type]: made and filled by [load] the first time, the same one afterwards (a
     * caller arriving during the load gets it at once and sees the files when they come).
     */
    private suspend fun tab(type: Int, load: suspend () -> List<FileInfo>): MutableLiveData<List<FileInfo>> {
        tabs[type]?.let { return it }
        val liveData = MutableLiveData<List<FileInfo>>()
        tabs[type] = liveData
        liveData.value = load()
        return liveData
    }

    private suspend fun queryExtensions(context: Context, vararg extensions: String): List<FileInfo> {
        val selection = extensions.joinToString(" OR ") { "${MediaStore.MediaColumns.DATA} LIKE ?" }
        return query(context, FILES, selection, extensions.map { "%.$it" }.toTypedArray())
    }

    /**
     * The files that MediaStore lists at [uri] under [selection], newest first, as entries marked
     * selected when they are in [selectedFiles] (entries are equal by id, the hash of the path).
     */
    private suspend fun query(context: Context, uri: Uri, selection: String?, args: Array<String>?) =
        withContext(Dispatchers.IO) {
            val list = ArrayList<FileInfo>()
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val columns = arrayOf(
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED
            )
            context.contentResolver.query(uri, columns, selection, args, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0) ?: continue
                    val file = File(path)
                    val info = FileInfo(path.hashCode().toLong(), cursor.getString(1) ?: file.name, path, cursor.getLong(2), file.extension)
                    info.fileDesc = SizeFormat.formatSize(info.fileLength) + " " + format.format(Date(cursor.getLong(3) * 1000))
                    info.isSelected = selectedFiles.contains(info)
                    list.add(info)
                }
            }
            list
        }

    companion object {
        private val FILES: Uri = MediaStore.Files.getContentUri("external")
    }
}
