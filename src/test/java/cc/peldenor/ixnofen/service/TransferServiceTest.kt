package cc.peldenor.ixnofen.service

import android.content.Intent
import android.os.Environment
import android.os.Looper
import app.transfer.DownloadBinder
import app.transfer.UploadBinder
import callback.DownloadServiceOwner
import cc.peldenor.ixnofen.IxnofenApplication
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.data.download.Thread
import cc.peldenor.ixnofen.data.upload.Completed
import cc.peldenor.ixnofen.data.upload.Error
import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.data.upload.Insert
import cc.peldenor.ixnofen.data.upload.UploadState
import cc.peldenor.ixnofen.data.user.User
import com.tencent.mmkv.MMKV
import drive.DriveServer
import ixnofen.api.IxnofenApi
import ixnofen.api.loginTask
import kotlinx.coroutines.runBlocking
import listener.UploadStateListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.random.Random

/** The two transfer services, bound as the screens bind them, against the stand-in drive server. */
@RunWith(RobolectricTestRunner::class)
class TransferServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private var uid = 0

    @Before
    fun setUp() {
        System.setProperty("ixnofen.server", DriveServer.start())
        MMKV.initialize(app)
        LitePal.initialize(app)
        IxnofenApplication.appContext = app
        val name = "user" + System.nanoTime()
        uid = DriveServer.addUser(name, "pw")
        runBlocking { loginTask(User(name, "pw")) }.getOrThrow()
    }

    /** Lets the main looper run until [done] holds. */
    private fun await(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            java.lang.Thread.sleep(10)
        }
    }

    /** A bound UploadService whose events go to [events]; [folderId] gets the file c.txt queued. */
    private fun upload(events: MutableList<UploadState>, folderId: Long) {
        val service = (Robolectric.setupService(UploadService::class.java).onBind(Intent()) as UploadBinder).service
        service.owner = object : UploadStateListener {
            override fun onUploadStateChanged(uploadState: UploadState) {
                events += uploadState
            }
        }
        val local = File(app.cacheDir, "c.txt").apply { writeText("some data") }
        service.upload(FileInfo(name = "c.txt", path = local.path, fileLength = 9, extension = "txt"), folderId, "根目录") {}
        await { events.lastOrNull().let { it is Completed || it is Error } }
    }

    @Test
    fun upload() {
        val events = ArrayList<UploadState>()
        upload(events, -1)

        assertTrue(events.first() is Insert)
        val upload = events.last().upload
        assertTrue(upload.isCompleted)
        assertEquals("c.txt上传完成", ShadowToast.getTextOfLatestToast())
        val file = runBlocking { IxnofenApi.fetchFiles(IxnofenPage(-1, null)) }.getOrThrow().single()
        assertEquals("c.txt", file.fileName)
        assertTrue(runBlocking { IxnofenApi.fetchShareLink(file.fileId) }.getOrThrow().url.endsWith(upload.encryptId!!))
    }

    @Test
    fun failedUpload() {
        val events = ArrayList<UploadState>()
        upload(events, 999999)
        assertEquals("文件夹不存在", (events.last() as Error).msg)
    }

    private fun downloadService() =
        (Robolectric.setupService(DownloadService::class.java).onBind(Intent()) as DownloadBinder).service

    @Test
    fun download() {
        val content = Random.nextBytes(100_000)
        val fileId = DriveServer.addFile(uid, -1, "d.bin", content)
        val service = downloadService()
        val shown = ArrayList<Download>()
        service.owner = object : DownloadServiceOwner {
            override fun addDownload(download: Download) {
                shown += download
            }
        }
        var created: Download? = null
        service.download(IxnofenFile(name_all = "d.bin", fileId = fileId, icon = "bin"), null) { created = it }
        await { created != null && service.jobs.isEmpty() }

        val download = created!!
        assertTrue(download.isCompleted)
        assertArrayEquals(content, File(download.path).readBytes())
        assertTrue(LitePal.where("downloadId = ?", download.id.toString()).find(Thread::class.java).isEmpty())
        assertTrue(shown.isNotEmpty() && shown.all { it === download })
    }

    @Test
    fun resumedDownload() {
        val content = Random.nextBytes(100_000)
        val fileId = DriveServer.addFile(uid, -1, "r.bin", content)
        val url = runBlocking { IxnofenApi.fetchShareLink(fileId) }.getOrThrow().url
        // A download stopped after 60000 bytes: its file holds zeros there, and one range is left.
        val path = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "r.bin").apply { writeBytes(ByteArray(100_000)) }.path
        val stored = Download(fileId, "r.bin", url, null, path).apply { length = 100_000; current = 60_000; saveThrows() }
        Thread(stored.id, 60_000, 99_999).update()
        val service = downloadService()
        service.download(IxnofenFile(name_all = "r.bin", fileId = fileId, icon = "bin"), null) {}
        await { service.jobs.isEmpty() }

        assertArrayEquals(ByteArray(60_000) + content.copyOfRange(60_000, 100_000), File(path).readBytes())
    }
}
