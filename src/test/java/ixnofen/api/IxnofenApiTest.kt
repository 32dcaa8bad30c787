/*
 * Exercises IxnofenApi's calls against the in-process DriveServer over loopback HTTP, with
 * Robolectric supplying the Android classes and the main looper. setUp runs before every test. It
 * starts the server, points the ixnofen.server system property at its base URL, initializes MMKV
 * and registers a fresh user. Tests then seed folders and files straight into DriveServer and log
 * in through the app code. Each test makes one API call through call, which blocks on the suspend
 * block and hands back its Result for the assertions.
 */
package ixnofen.api

import android.os.Looper
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.data.upload.Upload
import cc.peldenor.ixnofen.data.user.User
import com.tencent.mmkv.MMKV
import drive.DriveServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Each API job through IxnofenApi against the stand-in drive server, as a fresh user. */
@RunWith(RobolectricTestRunner::class)
class IxnofenApiTest {
    /**
     * nanoTime gives each test instance a different name; the server keeps users in a map by name
     * across tests, so a repeated name would replace the earlier entry.
     */
    private val name = "user" + System.nanoTime()
    /**
     * Set by setUp to the uid the server handed out; 0 until then.
     */
    private var uid = 0

    @Before
    fun setUp() {
        // start creates the server only on its first call and returns the same base URL
        // afterwards; nothing here calls stop, so items from earlier tests stay, under other uids.
        System.setProperty("ixnofen.server", DriveServer.start())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        uid = DriveServer.addUser(name, "pw")
    }

    /**
     * runBlocking waits for the suspend block, so each API call finishes before the next line, and
     * a failure stays inside the Result instead of throwing.
     */
    private fun <T> call(block: suspend () -> Result<T>) = runBlocking { block() }

    /**
     * getOrThrow fails the test at the login itself, not later in a call that needs the session.
     */
    private fun logIn() = call { loginTask(User(name, "pw")) }.getOrThrow()

    /**
     * -1 is the root folder, as in DriveServer.
     */
    private fun list(folderId: Long = -1) = call { IxnofenApi.fetchFiles(IxnofenPage(folderId, null)) }.getOrThrow()

    private fun shareUrl(fileId: Long) = call { IxnofenApi.fetchShareLink(fileId) }.getOrThrow().url

    /**
     * A fresh OkHttpClient sends no cookies, so a successful download proves the link works
     * without the app's session; range, when given, goes out as the Range header.
     */
    private fun get(url: String, range: String? = null) =
        OkHttpClient().newCall(Request.Builder().url(url).apply { range?.let { header("Range", it) } }.build()).execute()

    @Test
    fun login() {
        var result: Result<Any>? = null
        IxnofenApi.execute(LoginTask(User(name, "pw"))).observeForever { result = it }
        // Robolectric runs tasks posted to the main looper only when it is idled, so the observer
        // can only see the result inside this loop; 500 rounds of idling plus a 10 ms sleep allow
        // roughly 5 s before result!! fails.
        repeat(500) {
            if (result == null) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(10) }
        }
        // The cookie the job returns must match the one IxnofenApi keeps and the one saved under
        // "Cookie" in MMKV.
        assertEquals(IxnofenApi.cookie, result!!.getOrThrow())
        assertEquals(IxnofenApi.cookie, IxnofenApi.mmkv.decodeString("Cookie"))
        assertEquals(uid, IxnofenApi.uid)
    }

    @Test
    fun refusedLogin() {
        // The server answers a wrong password with 密码错误, so this message is the client's own
        // wording for the refused login.
        assertEquals("登录失败了", call { loginTask(User(name, "wrong")) }.exceptionOrNull()!!.message)
    }

    @Test
    fun listing() {
        val folder = DriveServer.addFolder(uid, -1, "docs")
        DriveServer.addFile(uid, -1, "a.txt", "hello".toByteArray())
        logIn()
        val files = list()
        // The server lists folders before files whatever the insertion order, so docs comes first.
        assertEquals(listOf("docs", "a.txt"), files.map { it.fileName })
        assertTrue(files[0].isFolder && files[0].id == folder)
        // icon is the text after the last dot of the name.
        assertEquals("txt", files[1].icon)
    }

    @Test
    fun createFolder() {
        logIn()
        assertEquals("创建成功", call { IxnofenApi.createFolder(-1, "new", "about") }.getOrThrow())
        // The third createFolder argument is expected back as describe on the only entry in the
        // fresh user's root.
        assertEquals("about", list().single().describe)
    }

    @Test
    fun move() {
        val folder = DriveServer.addFolder(uid, -1, "docs")
        val file = DriveServer.addFile(uid, -1, "a.txt", byteArrayOf(1))
        logIn()
        call { IxnofenApi.moveToFolder(file, folder) }.getOrThrow()
        assertEquals(listOf(file), list(folder).map { it.id })
    }

    @Test
    fun deleteAndRestore() {
        val file = DriveServer.addFile(uid, -1, "a.txt", byteArrayOf(1))
        logIn()
        call { IxnofenApi.moveToRecycleBin(file, true) }.getOrThrow()
        assertTrue(list().isEmpty())
        // 已恢复 is the server's reply for restoring one item from the bin, so these flags must
        // select restore, not deletion for good; the file then lists in the root again.
        assertEquals("已恢复", call { IxnofenApi.deleteFile(file, true, false) }.getOrThrow())
        assertEquals(listOf(file), list().map { it.id })
    }

    @Test
    fun shareInfoAndPassword() {
        val file = DriveServer.addFile(uid, -1, "a.txt", byteArrayOf(1))
        logIn()
        call { IxnofenApi.setFileShare(file, "abcd", true) }.getOrThrow()
        call { IxnofenApi.saveFileDescription(file, "a.txt", "about a") }.getOrThrow()
        val url = call { IxnofenApi.fetchShareLink(file) }.getOrThrow()
        // hasPwd comes back as 1 or 0, not as a boolean.
        assertEquals(1, url.hasPwd)
        assertEquals("abcd", url.pwd)
        assertEquals("about a", call { IxnofenApi.fetchFileDescription(file) }.getOrThrow())
    }

    @Test
    fun folderList() {
        DriveServer.addFolder(uid, -1, "docs")
        logIn()
        // The server's folder list holds only the user's real folders, so 根目录 ahead of docs is
        // added on the client side.
        assertEquals(listOf("根目录", "docs"), runBlocking { IxnofenApi.getFolders(GetFolderList()) }!!.map { it.folder_name })
    }

    @Test
    fun fileShareLink() {
        val file = DriveServer.addFile(uid, -1, "a.txt", "hello".toByteArray())
        logIn()
        var info: IxnofenFile? = null
        // The callback receives the file's details; the returned direct link is fetched below with
        // no session.
        val link = call { IxnofenApi.analyzeFile(shareUrl(file), null) { info = it } }.getOrThrow()
        assertEquals(file, info!!.fileId)
        assertEquals("a.txt", info!!.name_all)
        assertEquals("hello", get(link).body!!.string())
    }

    @Test
    fun wrongPassword() {
        val file = DriveServer.addFile(uid, -1, "a.txt", byteArrayOf(1))
        logIn()
        call { IxnofenApi.setFileShare(file, "abcd", true) }.getOrThrow()
        val url = shareUrl(file)
        assertEquals("密码不正确", call { IxnofenApi.analyzeFile(url, "nope", null) }.exceptionOrNull()!!.message)
        // A wrong attempt does not block a later right one on the same share URL.
        assertTrue(call { IxnofenApi.analyzeFile(url, "abcd", null) }.isSuccess)
    }

    @Test
    fun folderShareLink() {
        val folder = DriveServer.addFolder(uid, -1, "docs")
        DriveServer.addFile(uid, folder, "b.txt", "bee".toByteArray())
        logIn()
        val url = call { IxnofenApi.fetchFolder(folder) }.getOrThrow().url
        // The single entry is the file seeded into the folder.
        val file = call { IxnofenApi.fetchShareFile(1, url, null) }.getOrThrow().single()
        assertEquals("b.txt", file.name_all)
        // Builds the file's own share URL from the folder URL up to and including its last slash,
        // i.e. the server base URL, followed by fid, then resolves it to a direct link.
        val link = call { IxnofenApi.fetchUrl(url.substring(0, url.lastIndexOf("/") + 1) + file.fid) {} }.getOrThrow()
        assertEquals("bee", get(link).body!!.string())
    }

    @Test
    fun upload() {
        logIn()
        val local = File.createTempFile("upload", ".txt").apply { writeText("data") }
        // The result is the code the server gave the new file; its share URL is the base URL
        // followed by that code, hence the endsWith check.
        val code = call { IxnofenApi.uploadStep(-1, Upload(-1, "根目录", "c.txt", local.path)) { it } }.getOrThrow()
        val file = list().single()
        assertEquals("c.txt", file.name_all)
        assertTrue(shareUrl(file.fileId).endsWith(code))
    }

    @Test
    fun rangedDownload() {
        val file = DriveServer.addFile(uid, -1, "a.bin", "0123456789".toByteArray())
        logIn()
        val link = call { IxnofenApi.analyzeFile(shareUrl(file), null, null) }.getOrThrow()
        // bytes=2-5 is inclusive: from 2 to 5 is 4 bytes, "2345" out of "0123456789", answered
        // with status 206.
        val response = get(link, "bytes=2-5")
        assertEquals(206, response.code)
        assertEquals("2345", response.body!!.string())
    }

    @Test
    fun failedCall() {
        val file = DriveServer.addFile(uid, -1, "a.txt", byteArrayOf(1))
        logIn()
        // Folder 999999 does not exist for this user, so the server's 文件夹不存在 reply must surface as
        // the exception message.
        assertEquals("文件夹不存在", call { IxnofenApi.moveToFolder(file, 999999) }.exceptionOrNull()!!.message)
    }
}
