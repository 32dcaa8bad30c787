package ixnofen.api

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.transfer.LoginApi
import cc.peldenor.ixnofen.IxnofenApplication
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.data.ixnofen.IxnofenSimpleResponse
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl
import cc.peldenor.ixnofen.data.upload.Upload
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.source
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import app.transfer.IxnofenApi as IxnofenService

/**
 * The drive's API: the Retrofit services on one client that sends the session cookie, the cookie
 * and uid (kept in the MMKV store), the page fetcher, and one member per job, each returning a Result.
 *
 * The server setting is the system property "ixnofen.server" (a base URL such as
 * http://127.0.0.1:8080/): when set, it takes the place of the host of every URL the code writes
 * (the API's base and the pages, see [pageUrl]); unset, the code's hosts stay.
 */
object IxnofenApi {
    private val server: String? = System.getProperty("ixnofen.server")

    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV()

    @JvmField
    val store: MMKV = mmkv

    @JvmField
    var cookie: String? = mmkv.decodeString("Cookie")

    @JvmField
    var uid: Int = mmkv.decodeInt("uid")

    var retryCount = 0

    val apkPattern = Regex("(.+)\\.([a-zA-Z]+\\d?)\\.apk")

    val apkHolder = apkPattern

    private val retrofit = Retrofit.Builder()
        .baseUrl(pageUrl("https://up.woozooo.com/"))
        .client(OkHttpClient.Builder().addInterceptor(CookieRedirectInterceptor(0)).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val service: IxnofenService = retrofit.create(IxnofenService::class.java)

    val api: LoginApi = retrofit.create(LoginApi::class.java)

    /** [url] on the server of the setting: its scheme and host replaced by the setting's, if set. */
    @JvmStatic
    fun pageUrl(url: String): String = server?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it) } ?: url

    @JvmStatic
    fun getCookie(): String? = cookie

    /** A page parsed by jsoup; [mobile] asks as the phone browser, [noCookie] leaves the session cookie out. */
    @JvmStatic
    @JvmOverloads
    fun getHtmlDocument(url: String, mobile: Boolean = false, noCookie: Boolean = false): Document {
        val connection = Jsoup.connect(url)
        if (mobile) connection.userAgent(MOBILE_AGENT)
        cookie?.takeIf { !noCookie }?.let { connection.header("Cookie", it) }
        return connection.get()
    }

    fun requestPage(url: String, mobile: Boolean) = getHtmlDocument(url, mobile)

    /** Runs [block] on the IO dispatcher and publishes its result; an exception becomes a failure. */
    @JvmStatic
    fun execute(block: suspend () -> Result<Any>): LiveData<Result<Any>> =
        liveData(Dispatchers.IO) { SafeRunner(block)(this) }

    /** The text of a file's share link (task 22's info). */
    @JvmStatic
    fun getShareUrl(url: IxnofenUrl): String = url.url

    @JvmStatic
    fun fileUrl(url: IxnofenUrl): String = getShareUrl(url)

    @JvmStatic
    fun getLinkInfo(url: IxnofenUrl): String = getShareUrl(url)

    @JvmName("createFolder")
    suspend fun createFolder(parentId: Long, name: String, desc: String) = createFolderRequest(name, parentId, desc)

    @JvmName("renameFolder")
    suspend fun renameFolder(id: Long, name: String, desc: String) = folderRenameRequest(name, id, desc)

    /** Saves a file's description; a file's name and folder are not changed here. */
    suspend fun saveFileDescription(id: Long, path: String, desc: String) = fileDescriptionRequest(desc, id)

    suspend fun setFolderPassword(id: Long, pwd: String, on: Boolean) = folderPasswordRequest(id, on, pwd)

    suspend fun shareFolder(id: Long, pwd: String, on: Boolean) = setFolderPassword(id, pwd, on)

    suspend fun setFileShare(id: Long, pwd: String, on: Boolean) = SetShareState(id, pwd, on)()

    suspend fun shareFile(id: Long, pwd: String, on: Boolean) = setFileShare(id, pwd, on)

    /** Moves a file into a folder (-1: the root). */
    @JvmName("moveToFolder")
    suspend fun moveToFolder(fileId: Long, folderId: Long) = fileMoveRequest(folderId, fileId)

    /** Moves a file or folder to the recycle bin. */
    @JvmName("moveToRecycleBin")
    suspend fun moveToRecycleBin(id: Long, isFile: Boolean) = DeleteItem(id, isFile)()

    /** A file's share link, password and description. */
    suspend fun fetchShareLink(fileId: Long) = shareLinkRequest(fileId)

    suspend fun fetchFileById(fileId: Long) = fetchShareLink(fileId)

    suspend fun fetchFileUrl(fileId: Long) = fetchShareLink(fileId)

    /** A file's description. */
    @JvmName("fetchFileDescription")
    suspend fun fetchFileDescription(fileId: Long) = FetchFileDescription(fileId)()

    /** A folder's share link, password and description. */
    @JvmName("fetchFolder")
    suspend fun fetchFolder(folderId: Long) = folderInfoRequest(folderId)

    /** The folders [block] gives, or null when it fails. */
    suspend fun getFolders(block: suspend () -> List<IxnofenFolder>): List<IxnofenFolder>? =
        try {
            block()
        } catch (e: Exception) {
            null
        }

    /**
     * One page ([IxnofenPage.page], from 1) of a folder: its sub-folders, then its files (task 5).
     * What the request throws (the server out of reach) comes back as the failure.
     */
    @JvmName("fetchFiles")
    suspend fun fetchFiles(page: IxnofenPage): Result<List<IxnofenFile>> =
        try {
            val response = service.listFiles(uid, 5, page.folderId, page.page).await()
            if (response.status == 1) Result.success(response.files ?: emptyList())
            else Result.failure(Throwable(response.info))
        } catch (e: Exception) {
            Result.failure(e)
        }

    @JvmName("fetchList")
    suspend fun fetchList(page: IxnofenPage) = fetchFiles(page)

    /** Restores an item of the recycle bin ([restore]) or deletes it for good (tasks 7 and 8). */
    suspend fun deleteFile(id: Long, restore: Boolean, isFolder: Boolean): Result<String> {
        val fields = mapOf(
            "task" to if (restore) "7" else "8",
            (if (isFolder) "folder_id" else "file_id") to id.toString()
        )
        return simpleResult(service.submitFields(fields).await())
    }

    /** Restores the whole recycle bin ([restore]) or empties it (tasks 9 and 10). */
    @JvmName("clearRecycleBin")
    suspend fun clearRecycleBin(restore: Boolean): Result<String> =
        simpleResult(service.submitFields(mapOf("task" to if (restore) "9" else "10")).await())

    /**
     * The direct link of a shared file; [info], if given, first gets the file's details. What the
     * page reading throws (FileAccessException for a folder's link) comes back as the failure.
     */
    @JvmName("analyzeFile")
    suspend fun analyzeFile(url: String, pwd: String?, info: ((IxnofenFile) -> Unit)?): Result<String> =
        try {
            fetchIxnofenDownloadUrl(url, pwd, info)
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun fetchUrl(url: String, info: (IxnofenFile) -> Unit) = analyzeFile(url, null, info)

    /** One page (from 1) of a shared folder's files. */
    @JvmName("fetchShareFile")
    suspend fun fetchShareFile(page: Int, url: String, pwd: String?): Result<List<IxnofenFile>> =
        try {
            IxnofenPageFetcher(page, url, pwd).fetch()
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Uploads [upload]'s file into the folder [folderId] (html5up.php); [wrap] may wrap the request
     * body (to count its bytes). The result is the new file's share id.
     */
    @JvmName("uploadStep")
    suspend fun uploadStep(folderId: Long, upload: Upload, wrap: (RequestBody) -> RequestBody): Result<String> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("folder_id", folderId.toString())
            .addFormDataPart("upload_file", upload.name, fileBody(upload, "application/octet-stream".toMediaType()))
            .build()
        val response = service.uploadFile(wrap(body)).await()
        return if (response.status == 1) Result.success(response.encryptId!!) else Result.failure(Throwable(response.info))
    }

    /**
     * [upload]'s file: a path, or a document Uri (content://, a file of the Android/data page) read through the
     * app's ContentResolver as the body is written.
     */
    private fun fileBody(upload: Upload, type: MediaType): RequestBody =
        if (!upload.path.startsWith("content://")) File(upload.path).asRequestBody(type) else object : RequestBody() {
            override fun contentType() = type

            override fun contentLength() = upload.length

            override fun writeTo(sink: BufferedSink) {
                IxnofenApplication.appContext.contentResolver.openInputStream(Uri.parse(upload.path))!!.source().use { sink.writeAll(it) }
            }
        }

    private fun simpleResult(response: IxnofenSimpleResponse): Result<String> =
        if (response.status == 1) Result.success(response.info) else Result.failure(Throwable(response.info))

    private const val MOBILE_AGENT =
        "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/106.0.0.0"
}
