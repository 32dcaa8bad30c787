/*
 * Runs MainActivity end to end under Robolectric against a DriveServer, acting only through the
 * app's views and checking both the screen and what the server lists through IxnofenApi. Each test
 * first calls start, which points the "ixnofen.server" property at the server, seeds a new user's
 * files, logs in or clears the session, binds the transfer services and builds the activity. The
 * other helpers share the controller that start sets, so start must run before any of them.
 * Network work finishes off the main thread, so every wait polls through waitUntil, which drains
 * the main looper between checks.
 */
package cc.peldenor.ixnofen

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.permission.PermissionDialog
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.data.user.User
import cc.peldenor.ixnofen.service.DownloadService
import cc.peldenor.ixnofen.service.UploadService
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFileDialogFragment
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment
import cc.peldenor.ixnofen.ui.download.DownloadFragment
import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment
import cc.peldenor.ixnofen.ui.file.FileFragment
import cc.peldenor.ixnofen.ui.file.NewFolderDialogFragment
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment
import cc.peldenor.ixnofen.ui.upload.LocalFileFragment
import cc.peldenor.ixnofen.ui.upload.UploadFileDialogFragment
import cc.peldenor.ixnofen.ui.upload.UploadFileFragment
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import drive.DriveServer
import ixnofen.api.IxnofenApi
import ixnofen.api.loginTask
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The app's start against the stand-in drive server: the first screen lists the root folder. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Walks the view tree depth first, in child order, and returns the text of each TextView it
     * meets. A ViewGroup adds only its children's texts, and other views add nothing. Buttons and
     * edit fields are TextViews too, so typed text and button labels such as 退出登录 are included.
     * For example, a row holding a name view and a size view yields both strings.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Starts the app against the stand-in server (logged in as a new user when [login]), waiting until [until] shows. */
    private fun start(login: Boolean, until: String, intent: Intent? = null, seed: (Int) -> Unit = {}): MainActivity {
        // DriveServer.start()'s result is published before anything else runs, so anything that
        // reads this property afterwards sees this server.
        System.setProperty("ixnofen.server", DriveServer.start())
        val app = RuntimeEnvironment.getApplication()
        // The name differs on each call, so each test seeds its own user. Repeated runs never meet
        // another test's files.
        val name = "user" + System.nanoTime()
        // seed receives the new user's id, which the tests pass as the owner to addFolder and
        // addFile. It runs before login and before the activity exists, so the first listing
        // already holds the seeded rows.
        seed(DriveServer.addUser(name, "pw"))
        // loginTask runs synchronously here and getOrThrow fails the test if login fails. Without
        // login the cookie is cleared, so requests carry no session, and the tests expecting 请先登录
        // rely on that.
        if (login) runBlocking { loginTask(User(name, "pw")) }.getOrThrow() else ixnofen.api.IxnofenApi.cookie = null
        // The screens bind the transfer services.
        for (service in listOf(DownloadService::class.java, UploadService::class.java)) {
            // Robolectric does not start a service when it is bound. Registering each service's
            // own binder from onBind means the activity's bind calls get a working binder for that
            // service.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(app, service), ComponentName(app, service), Robolectric.setupService(service).onBind(Intent())
            )
        }
        // setup() takes the activity through create, start and resume. The controller is kept so
        // leaveAndReturn can drive this same instance later.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor(activity, until)
        return activity
    }

    /** The started activity's lifecycle, which the system drives. */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** The user leaves the app (the system saves its state) and comes back to the same activity. */
    private fun leaveAndReturn() {
        // The same activity instance goes through pause, stop, state saving, start and resume
        // without being recreated. Fragment references the tests already hold therefore stay
        // valid. Idling then runs whatever the lifecycle queued on the main thread.
        controller.pause().stop().saveInstanceState(android.os.Bundle()).start().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns nothing and never fails on timeout; the assertion that follows is what reports a
     * text that never showed.
     */
    private fun waitFor(activity: MainActivity, text: String) = waitUntil { text in texts(activity.window.decorView) }

    /**
     * Polls done() up to 500 times. Each false result idles the main looper and sleeps 10 ms, so
     * the sleeps add up to about 5 seconds at most. Once done() is true, the remaining rounds only
     * call it again, without idling or sleeping. If it later turns false, polling resumes. A
     * timeout is silent and leaves the failure to the caller's assertion.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(500) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }

    /**
     * The nav host's primary navigation fragment is the destination shown now. The `!!` throws if
     * the nav host is missing, and the result itself may be null.
     */
    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment

    /** The shown row of [list] that holds the text [name]. */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }

    /** The toolbar's search: its icon, then [query] typed into its field. */
    private fun search(activity: MainActivity, query: String) {
        // The click expands the toolbar's SearchView, and idling lets it lay out. Without the
        // idle, AppCompat's search field may not exist yet. Setting its text is what feeds the
        // query to the screen.
        activity.findViewById<View>(R.id.search_file)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)!!.text = query
    }

    /**
     * Long-presses the rows named [selected] (selecting them), types [query] into the toolbar's search, then opens the
     * row menu of [name] (a long press on a selected row, a click otherwise) and picks its item [title].
     */
    private fun pick(activity: MainActivity, selected: List<String>, name: String, title: String, query: String = ""): FileFragment {
        // Taken before any search, so the later checks read this fragment's adapter and view model
        // directly.
        val fragment = shown(activity) as FileFragment
        val rows = activity.findViewById<RecyclerView>(R.id.fileRecyclerView)!!
        // Rows are selected before the search runs, so the selection can include rows that the
        // query then hides.
        for (n in selected) row(rows, n).performLongClick()
        if (query.isNotEmpty()) {
            search(activity, query)
            // The filter counts as applied once the adapter holds fewer items than the unfiltered
            // files and the list has laid out each of them. A query that hides no row never meets
            // the first condition, so the wait runs its full length.
            waitUntil { fragment.fileAdapter.itemCount < fragment.viewModel.files.size && rows.childCount == fragment.fileAdapter.itemCount }
        }
        // A selected row takes a long press to open its menu, because a plain click would act on
        // the selection. An unselected row opens its menu with a click.
        if (name in selected) row(rows, name).performLongClick() else row(rows, name).performClick()
        pickPopup(title)
        return fragment
    }

    @Test
    fun showsRootFolder() {
        // A parent id of -1 puts both entries at the root. Waiting for a.txt lets the listing load
        // before the assertion.
        val activity = start(true, "a.txt") { uid ->
            DriveServer.addFolder(uid, -1, "docs")
            DriveServer.addFile(uid, -1, "a.txt", "hello".toByteArray())
        }
        // The whole list of shown texts is the failure message, so a failing run shows what the
        // screen held instead.
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "docs" in shown && "a.txt" in shown)
    }

    @Test
    fun opensFolder() {
        // addFolder returns the new folder's id, which becomes inner.txt's parent. The root then
        // lists docs alone.
        val activity = start(true, "docs") { uid ->
            DriveServer.addFile(uid, DriveServer.addFolder(uid, -1, "docs"), "inner.txt", "x".toByteArray())
        }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fileRecyclerView)
        // Position 0 is docs, the root's only row; the click opens the folder.
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor(activity, "inner.txt")
        assertTrue("inner.txt" in texts(activity.window.decorView))
    }

    @Test
    fun emptyFolderShowsEmptyText() {
        // No seed, so the root is empty and its empty-folder text is what the wait looks for.
        val activity = start(true, "这里没有文件")
        assertTrue("这里没有文件" in texts(activity.window.decorView))
    }

    @Test
    fun failedListingShowsError() {
        // Not logged in: the server refuses the listing and the screen shows its message.
        val activity = start(false, "请先登录")
        assertTrue("请先登录" in texts(activity.window.decorView))
    }

    @Test
    fun selectedFolderShowsItsDetails() {
        // pick long-presses docs to select it, then long-presses it again to reach its menu and
        // 详情.
        val activity = start(true, "docs") { uid -> DriveServer.addFolder(uid, -1, "docs") }
        pick(activity, listOf("docs"), "docs", "详情")
        val details = shown(activity) as FileDetailsDialogFragment
        // isFile is false for a folder, and the path field holds the folder's name.
        assertFalse(details.getArgs().isFile)
        assertEquals("docs", details.binding.pathInput.text.toString())
    }

    @Test
    fun moveUnderSearchDeselectsHiddenFolder() {
        // Root rows are d1, d2 and b.txt. d2 and b.txt are selected, then the query "b" hides both
        // folders before 移动 is picked on b.txt.
        val activity = start(true, "b.txt") { uid ->
            DriveServer.addFolder(uid, -1, "d1")
            DriveServer.addFolder(uid, -1, "d2")
            DriveServer.addFile(uid, -1, "b.txt", "x".toByteArray())
        }
        val fragment = pick(activity, listOf("d2", "b.txt"), "b.txt", "移动", "b")
        // The index assumes the server lists d1, d2, b.txt in that order, so files[1] is d2. The
        // hidden folder is deselected, and only b.txt stays selected.
        assertFalse(fragment.viewModel.files[1].isSelected)
        assertEquals(1, fragment.viewModel.selectedCount)
    }

    @Test
    fun deleteUnderSearchDropsTheShownRow() {
        // The root lists a.txt, ab.txt and b.txt.
        val activity = start(true, "b.txt") { uid -> for (n in listOf("a.txt", "ab.txt", "b.txt")) DriveServer.addFile(uid, -1, n, "x".toByteArray()) }
        // "a" hides b.txt alone; a.txt's 删除, confirmed.
        pick(activity, emptyList(), "a.txt", "删除", "a")
        confirm()
        val rows = activity.findViewById<RecyclerView>(R.id.fileRecyclerView)!!
        waitUntil { "a.txt" !in texts(rows) }
        // Keeping only names that end in .txt drops the other texts of the rows, such as sizes.
        assertEquals(listOf("ab.txt"), texts(rows).filter { it.endsWith(".txt") })
    }

    @Test
    fun logsInThroughLoginScreen() {
        // This second user is created inside seed on the same server. The session stays logged
        // out, so the login screen has someone real to sign in as.
        val name = "login" + System.nanoTime()
        val activity = start(false, "请先登录") { DriveServer.addUser(name, "secret") }
        openLogin(activity, "去登录")
        activity.findViewById<TextView>(R.id.edit_username)!!.text = name
        activity.findViewById<TextView>(R.id.edit_password)!!.text = "secret"
        activity.findViewById<View>(R.id.btn_login)!!.performClick()
        // The button reads 退出登录 only after a successful login, which makes it the sign that login
        // finished.
        waitFor(activity, "退出登录")
        assertEquals(name, activity.findViewById<TextView>(R.id.tv_username)!!.text.toString())
    }

    /** Presses the positive button of the last dialog shown. */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the click's queued work, such as the dialog's dismissal and the request it
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recycleBinRestoresFile() {
        val activity = start(true, "a.txt") { uid -> DriveServer.addFile(uid, -1, "a.txt", "x".toByteArray()) }
        // The list is captured before confirming, so the wait below sees it empty only if the view
        // model empties this same list object.
        val files = pick(activity, emptyList(), "a.txt", "删除").viewModel.files
        confirm()
        waitUntil { files.isEmpty() }
        // openBin waits until the bin lists a.txt, which means the delete reached the server's
        // bin.
        val bin = openBin(activity, "a.txt")
        assertTrue("a.txt" in texts(bin.requireView()))
        // Position 0 is a.txt, the bin's only row, and a click opens its popup menu.
        bin.binding!!.root.findViewById<RecyclerView>(R.id.fileRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickPopup("恢复")
        confirm()
        waitUntil { bin.files.isEmpty() }
        assertTrue(bin.files.isEmpty())
        // The restored file is back in the server's root listing, not only gone from the bin.
        assertEquals(listOf("a.txt"), listedNames())
    }

    /** The storage's root, which the upload screen's 文件 page lists. */
    private val storage = File("/storage/emulated/0")

    /** The FAB's upload screen, its 文件 page, and there a tap on the row of the storage root's folder [dir]. */
    private fun openLocalFolder(activity: MainActivity, dir: String): UploadFileFragment {
        // The FAB opens the upload screen; the wait covers the navigation.
        activity.binding.fab.performClick()
        waitUntil { shown(activity) is UploadFileFragment }
        val upload = shown(activity) as UploadFileFragment
        // btnFile switches to the 文件 page, which is the second of the upload screen's pages.
        upload.toggleBinding!!.btnFile.performClick()
        val page = upload.fragments[1] as LocalFileFragment
        // The page must be resumed and listing the folder, or its row cannot be found to click.
        waitUntil { page.isResumed && dir in texts(page.binding!!.list) }
        row(page.binding!!.list, dir).performClick()
        return upload
    }

    /**
     * Puts [name], holding [text], into a new folder of the storage's root (the device's part); then, on the upload screen's
     * 文件 page, opens that folder's row and selects [name], its only row.
     */
    private fun selectLocalFile(activity: MainActivity, name: String, text: String): UploadFileFragment {
        // deleteOnExit removes paths in the reverse order of registration. The file is registered
        // after its folder, so it is deleted first and the folder is empty when its turn comes.
        val dir = File(storage, "up" + System.nanoTime()).apply { mkdirs(); deleteOnExit() }
        File(dir, name).apply { writeText(text); deleteOnExit() }
        val upload = openLocalFolder(activity, dir.name)
        // Waits for the folder's contents, which show only after the row's click has opened it.
        waitFor(activity, name)
        (shown(activity) as LocalFileFragment).binding!!.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return upload
    }

    /** The toolbar's 上传 on the upload screen: its dialog. */
    private fun uploadDialog(activity: MainActivity): UploadFileDialogFragment {
        // Clicks the upload screen's toolbar item directly through the activity shadow. Idling
        // lets the dialog fragment be added.
        shadowOf(activity).clickMenuItem(R.id.upload_file)
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws if the dialog is missing or shown twice.
        return shown(activity)!!.parentFragmentManager.fragments.filterIsInstance<UploadFileDialogFragment>().single()
    }

    /** With 快速上传 on, [name] (holding [text]) selected on the 文件 page, then, back on the upload screen, its 上传. */
    private fun quickUpload(activity: MainActivity, name: String, text: String) {
        // commit() writes synchronously, so the preference is set before the upload screen reads
        // it.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("quick_upload", true).commit()
        val upload = selectLocalFile(activity, name, text)
        // Back from the folder page returns to the upload screen. Its view is recreated, so the
        // wait checks both the instance and a non-null binding before using fabUpload.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { shown(activity) === upload && upload.binding != null }
        upload.binding!!.fabUpload.performClick()
    }

    /** 传输, then its 上传 page. */
    private fun openUploads(activity: MainActivity) {
        // Bottom navigation to 传输; idling lets the destination attach before its toolbar binding
        // is used.
        activity.findViewById<View>(R.id.transmissionFragment)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shown(activity) as cc.peldenor.ixnofen.ui.TransmissionFragment).toolBarBinding!!.btnUpload.performClick()
    }

    /** In the upload dialog, once its folder list has loaded: the folder [folder], then 上传. */
    private fun uploadInto(dialog: UploadFileDialogFragment, folder: String) {
        val input = dialog.binding!!.inputLayout.editText as MaterialAutoCompleteTextView
        // The adapter appears once the folder list has loaded. Typing before that would leave no
        // folder to match.
        waitUntil { input.adapter != null }
        input.setText(folder)
        dialog.binding!!.btnUpload.performClick()
    }

    @Test
    fun uploadsLocalFileIntoFolder() {
        // A var, because the seed lambda is the only place the folder's id is known.
        var docs = 0L
        val activity = start(true, "docs") { uid -> docs = DriveServer.addFolder(uid, -1, "docs") }
        selectLocalFile(activity, "hello.txt", "hello")
        uploadInto(uploadDialog(activity), "docs")
        waitUntil { "hello.txt" in listedNames(docs) }
        assertEquals(listOf("hello.txt"), listedNames(docs))
    }

    /** 我的 → 解析文件: [url] and [password] typed into its dialog, then 解析. */
    private fun analyse(activity: MainActivity, url: String, password: String = "") {
        // Switches to 我的 and waits for its action list.
        activity.findViewById<View>(R.id.userFragment)!!.performClick()
        waitFor(activity, "解析文件")
        // Position 1 of the action list is 解析文件; openBin uses position 0 for 回收站.
        activity.findViewById<RecyclerView>(R.id.actionRecyclerView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The newest fragment is the dialog, so the wait checks the last one in the fragment
        // manager.
        waitUntil { shown(activity)!!.parentFragmentManager.fragments.last() is AnalyzeFileDialogFragment }
        val window = (shown(activity)!!.parentFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView
        window.findViewById<TextView>(R.id.edit_url)!!.text = url
        window.findViewById<TextView>(R.id.edit_pwd)!!.text = password
        window.findViewById<View>(R.id.btn_analyze)!!.performClick()
    }

    @Test
    fun analysesFolderLink() {
        // Seeds a folder docs holding one file, b.txt.
        var folder = 0L
        val activity = start(true, "docs") { uid ->
            folder = DriveServer.addFolder(uid, -1, "docs")
            DriveServer.addFile(uid, folder, "b.txt", "bee".toByteArray())
        }
        // The link comes straight from the server, so analysing it exercises the app's parsing of
        // a real folder URL.
        analyse(activity, runBlocking { IxnofenApi.fetchFolder(folder) }.getOrThrow().url)
        // These local functions read again on each call, because the last fragment changes from
        // the link dialog to the folder dialog.
        fun dialog() = shown(activity)!!.parentFragmentManager.fragments.last()
        fun window() = (dialog() as DialogFragment).dialog!!.window!!.decorView
        waitUntil { dialog() is AnalyzeFolderDialogFragment && "b.txt" in texts(window()) }
        val folderDialog = dialog() as AnalyzeFolderDialogFragment
        assertEquals(listOf("b.txt"), folderDialog.items.map { it.name_all })
        row(window().findViewById(R.id.fileRecyclerView)!!, "b.txt").performClick()
        pickPopup("下载")
        // The toast is the file's name followed by the queue suffix, so its exact text also proves
        // which file was queued.
        waitUntil { ShadowToast.getTextOfLatestToast() == "b.txt已加入下载队列" }
        downloadPage(activity, "b.txt")
        assertTrue("b.txt" in texts(activity.window.decorView))
    }

    @Test
    fun analysesFileLinkWithPassword() {
        var file = 0L
        val activity = start(true, "a.txt") { uid -> file = DriveServer.addFile(uid, -1, "a.txt", "hello".toByteArray()) }
        // Gives the file's share the password abcd. The analysis below has to send it to get the
        // file.
        runBlocking { IxnofenApi.setFileShare(file, "abcd", true) }.getOrThrow()
        analyse(activity, runBlocking { IxnofenApi.fetchShareLink(file) }.getOrThrow().url, "abcd")
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val prompt = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // "hello" is 5 bytes, so the prompt shows the size as "5 B" beside the name.
        assertTrue(prompt.toString(), "a.txt" in prompt && prompt.any { it.contains("5 B") })
        confirm()
        // Confirming the prompt queues the download, and the toast names the file.
        waitUntil { ShadowToast.getTextOfLatestToast() == "a.txt已加入下载队列" }
        downloadPage(activity, "a.txt")
        assertTrue("a.txt" in texts(activity.window.decorView))
    }

    @Test
    fun copiesFileShareLink() {
        var file = 0L
        val activity = start(true, "a.txt") { uid -> file = DriveServer.addFile(uid, -1, "a.txt", "x".toByteArray()) }
        // The fragment's clipboard manager is the one the menu item writes to, so the wait reads
        // that same one.
        val clipboard = pick(activity, emptyList(), "a.txt", "复制链接").clipboardManager
        waitUntil { clipboard.hasPrimaryClip() }
        // The server's own share link for the file is what the clipboard must hold.
        val url = runBlocking { IxnofenApi.fetchShareLink(file) }.getOrThrow().url
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("分享地址已复制", ShadowToast.getTextOfLatestToast())
    }

    /** The names the server lists in the folder [folderId] (the root by default). */
    private fun listedNames(folderId: Long = -1L) = runBlocking { IxnofenApi.fetchFiles(IxnofenPage(folderId, null)) }.getOrThrow().map { it.fileName }

    @Test
    fun createsFolderThroughMenu() {
        val activity = start(true, "这里没有文件")
        // Picks the file list's new-folder item directly, and idling shows its dialog.
        shadowOf(activity).clickMenuItem(R.id.new_folder)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shown(activity)!!.parentFragmentManager.fragments.filterIsInstance<NewFolderDialogFragment>().single()
        val window = dialog.dialog!!.window!!.decorView
        window.findViewById<TextView>(R.id.edit_name)!!.text = "docs"
        window.findViewById<View>(R.id.btn_new_folder)!!.performClick()
        waitFor(activity, "docs")
        assertTrue("docs" in texts(activity.window.decorView))
        // The new folder is checked on the server as well as on the screen.
        assertEquals(listOf("docs"), listedNames())
    }

    @Test
    fun renamesFolderInDetails() {
        // The id is kept to read the folder's description back from the server.
        var docs = 0L
        val activity = start(true, "docs") { uid -> docs = DriveServer.addFolder(uid, -1, "docs") }
        pick(activity, listOf("docs"), "docs", "详情")
        val details = shown(activity) as FileDetailsDialogFragment
        // The details have loaded once the share link's QR code shows.
        waitUntil { details.binding.icon.drawable != null }
        // pathInput carries the new name and nameInput the description, as the asserts on
        // listedNames and describe below show.
        details.binding.pathInput.setText("papers")
        details.binding.nameInput.setText("notes")
        activity.findViewById<View>(R.id.btn_save)!!.performClick()
        // Saving closes the details and returns to the file list, which must show the new name.
        waitUntil { shown(activity) is FileFragment && "papers" in texts(activity.window.decorView) }
        assertTrue(shown(activity) is FileFragment)
        assertTrue("papers" in texts(activity.window.decorView))
        assertEquals(listOf("papers"), listedNames())
        assertEquals("notes", runBlocking { IxnofenApi.fetchFolder(docs) }.getOrThrow().describe)
    }

    @Test
    fun deletesShownFolder() {
        // Opens docs, the root's only row; the empty-folder text shows once its empty listing
        // loads.
        val activity = start(true, "docs") { uid -> DriveServer.addFolder(uid, -1, "docs") }
        activity.findViewById<RecyclerView>(R.id.fileRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor(activity, "这里没有文件")
        // delete_folder acts on the folder being shown, then confirm presses its dialog's positive
        // button.
        shadowOf(activity).clickMenuItem(R.id.delete_folder)
        confirm()
        // After the delete the file list is back at the root, -1, and no longer shows docs.
        waitUntil { (shown(activity) as? FileFragment)?.page?.folderId == -1L && "docs" !in texts(activity.window.decorView) }
        assertEquals(-1L, (shown(activity) as FileFragment).page.folderId)
        assertEquals(emptyList<String>(), listedNames())
    }

    /** 我的, then its first card (回收站), waiting until the bin shows [until]. */
    private fun openBin(activity: MainActivity, until: String): RecycleBinFragment {
        // Setting the selected item switches destination without a click on the view.
        activity.binding.bottomNav.selectedItemId = R.id.userFragment
        waitFor(activity, "回收站")
        // Position 0 of 我的's action list opens the recycle bin.
        activity.findViewById<RecyclerView>(R.id.actionRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor(activity, until)
        return shown(activity) as RecycleBinFragment
    }

    /** The app started with the root's files a.txt and b.txt, both sent to the bin as the file list's delete sends them: the bin, listing them. */
    private fun binOfTwo(): RecycleBinFragment {
        val ids = ArrayList<Long>()
        // Both file ids are collected in the order the files were added.
        val activity = start(true, "b.txt") { uid -> for (n in listOf("a.txt", "b.txt")) ids += DriveServer.addFile(uid, -1, n, "x".toByteArray()) }
        // Each file goes to the bin through the API before the activity opens the bin, and
        // getOrThrow stops the test on the first failure.
        runBlocking { for (id in ids) IxnofenApi.moveToRecycleBin(id, true).getOrThrow() }
        val bin = openBin(activity, "b.txt")
        // Waiting for b.txt alone is not enough, since a.txt might not be bound yet, so the wait
        // also needs two items.
        waitUntil { bin.adapter.itemCount == 2 }
        return bin
    }

    @Test
    fun recycleBinEmptiesThroughItsMenu() {
        val bin = binOfTwo()
        // The bin's own menu: 删除 (clear the bin), then 是 in its confirm dialog.
        shadowOf(bin.requireActivity()).clickMenuItem(R.id.delete_file)
        confirm()
        waitUntil { bin.files.isEmpty() }
        assertTrue(bin.files.isEmpty())
        // Reads the server's bin page directly and expects no element with class my there.
        val binPage = IxnofenApi.getHtmlDocument(DriveServer.baseUrl() + "mydisk.php?item=recycle")
        assertTrue(binPage.select(".my").isEmpty())
        // Clearing the bin must not bring files back to the root.
        assertTrue(listedNames().isEmpty())
    }

    @Test
    fun recycleBinSearchFiltersAfterLeavingTheApp() {
        val bin = binOfTwo()
        // The bin was opened before leaving, so this checks that its search still filters
        // afterwards.
        leaveAndReturn()
        search(bin.requireActivity() as MainActivity, "a")
        waitUntil { bin.adapter.itemCount == 1 }
        // The bin's adapter holds IxnofenFile items. "a" matches a.txt but not b.txt.
        assertEquals(listOf("a.txt"), bin.adapter.items.map { (it as IxnofenFile).fileName })
    }

    /** 我的, waiting until its button reads [button], then that button: the login screen. */
    private fun openLogin(activity: MainActivity, button: String) {
        activity.findViewById<View>(R.id.userFragment)!!.performClick()
        // The button's label tells which state 我的 shows: 去登录 when logged out, 退出登录 when logged in.
        waitFor(activity, button)
        activity.findViewById<View>(R.id.btn_go_login)!!.performClick()
        // The login screen is open once its login button exists.
        waitUntil { activity.findViewById<View>(R.id.btn_login) != null }
    }

    @Test
    fun logsOutFromUserPage() {
        val activity = start(true, "这里没有文件")
        openLogin(activity, "退出登录")
        // Back from the login screen: 我的 now offers to log in, and the server refuses the listing.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity, "去登录")
        assertTrue("去登录" in texts(activity.window.decorView))
        // The server now refuses the root listing, so the logout also ended the server-side
        // session.
        assertTrue(runBlocking { IxnofenApi.fetchFiles(IxnofenPage(-1, null)) }.isFailure)
    }

    /** Taps the item titled [title] in the popup menu last shown. */
    private fun pickPopup(title: String) {
        // Searches depth first for the first ListView inside the popup's content, since the menu's
        // items live in such a list.
        fun list(v: View): android.widget.ListView? =
            v as? android.widget.ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // The application shadow keeps the last popup window shown, which is the menu the row's
        // click or long press opened.
        val menu = list(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        // first() throws NoSuchElementException when no item has that title, so a missing menu
        // entry fails the test here.
        val i = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).title == title }
        // The item is clicked by position and id, with no view, which is enough for the menu's
        // item listener.
        menu.performItemClick(null, i, menu.adapter.getItemId(i))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun downloadsFileFromRowMenu() {
        // 50,000 random bytes, so a transfer that drops or reorders any block shows up in the byte
        // comparison.
        val content = kotlin.random.Random.nextBytes(50_000)
        val activity = start(true, "d.bin") { uid -> DriveServer.addFile(uid, -1, "d.bin", content) }
        // Row 0 is d.bin, the root's only row; a click opens its popup menu.
        activity.findViewById<RecyclerView>(R.id.fileRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickPopup("下载")
        waitUntil { ShadowToast.getTextOfLatestToast() == "d.bin已加入下载队列" }
        // downloadPage waits for 下载完成, the finished state, before the downloads are read.
        val downloads = downloadPage(activity, "下载完成").downloads
        assertEquals(listOf("d.bin"), downloads.map { it.name })
        val file = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "d.bin")
        // The download is stored under the app's external Downloads folder, using the file's own
        // name.
        assertEquals(file.path, downloads[0].path)
        assertTrue(content.contentEquals(file.readBytes()))
    }

    /** Opens 传输 (its 下载 page) once [name] shows there: the page. */
    private fun downloadPage(activity: MainActivity, name: String): DownloadFragment {
        // Bottom navigation to 传输, which opens on its download page.
        activity.findViewById<View>(R.id.transmissionFragment)!!.performClick()
        waitFor(activity, name)
        // single() requires exactly one DownloadFragment among 传输's child fragments.
        return shown(activity)!!.childFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
    }

    @Test
    fun removesDownloadFromRowMenu() {
        val activity = start(true, "这里没有文件")
        // A finished download the app stored earlier.
        val file = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "e.bin").apply { writeText("e") }
        // A length, current and progress of 1, 1 and 100 describe a finished one-byte download.
        // saveThrows writes it to LitePal so the page lists it.
        Download(1, "e.bin", "", null, file.path).apply { length = 1; current = 1; progress = 100; saveThrows() }
        val page = downloadPage(activity, "e.bin")
        page.requireView().findViewById<RecyclerView>(R.id.downloadRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row's 删除 removes the stored row and its file once confirmed.
        pickPopup("删除")
        confirm()
        waitUntil { page.downloads.isEmpty() }
        assertTrue(page.downloads.isEmpty() && page.adapter.itemCount == 0)
        // The LitePal row is gone as well as the page's item.
        assertTrue(LitePal.where("name = ?", "e.bin").find(Download::class.java).isEmpty())
        assertFalse(file.exists())
    }

    @Test
    fun transfersSearchFiltersAfterLeavingTheApp() {
        val activity = start(true, "这里没有文件")
        // Two downloads with ids 1 and 2 are stopped before they are saved, so they stay listed
        // without running.
        for ((i, n) in listOf("e.bin", "f.bin").withIndex()) Download(i + 1L, n, "", null, File(activity.filesDir, n).path).apply { stop(); saveThrows() }
        val page = downloadPage(activity, "f.bin")
        // The page is taken before leaving, so the search runs against a fragment that went
        // through stop and start.
        leaveAndReturn()
        search(activity, "e")
        waitUntil { page.adapter.itemCount == 1 }
        // The page's adapter holds Download items; "e" matches e.bin only.
        assertEquals(listOf("e.bin"), page.adapter.items.map { (it as Download).name })
    }

    @Test
    fun pausesAndResumesDownloadFromRow() {
        // 100,000 bytes, so the download cannot finish before the pause lands.
        val content = kotlin.random.Random.nextBytes(100_000)
        var fileId = 0L
        val activity = start(true, "p.bin") { uid -> fileId = DriveServer.addFile(uid, -1, "p.bin", content) }
        // A download queued earlier and paused before its first byte.
        val url = runBlocking { IxnofenApi.fetchShareLink(fileId) }.getOrThrow().url
        val path = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "p.bin").path
        // Stopped before saving, so the page lists it as 已暂停 and nothing runs until its control is
        // pressed.
        Download(fileId, "p.bin", url, null, path).apply { stop(); saveThrows() }
        val page = downloadPage(activity, "已暂停")
        // Clicks the control button of the page's first row, which starts or pauses that download.
        fun control() = page.requireView().findViewById<RecyclerView>(R.id.downloadRecyclerView)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_control_download)!!.performClick()
        // The object taken here is the one whose monitor is held below, so it must be read before
        // the first control press.
        val download = page.downloads[0]
        control()
        // Holding the download's lock keeps its ranges from moving past their first block until it is paused.
        synchronized(download) {
            // The wait idles the main looper while the lock is held, so the row can update to 下载中
            // and then to 已暂停.
            waitFor(activity, "下载中")
            control()
            waitFor(activity, "已暂停")
        }
        // Paused, its ranges wait instead of finishing.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Less than 100,000 bytes received means the pause held, and the row still reads 已暂停.
        assertTrue(download.current < 100_000 && "已暂停" in texts(page.requireView()))
        control()
        // The third press resumes it, and the download runs to completion.
        waitFor(activity, "下载完成")
        // The file on disk must match the served bytes exactly after the pause and resume.
        assertTrue(content.contentEquals(File(path).readBytes()))
    }

    @Test
    fun uploadsFileSharedByAnotherApp() {
        var docs = 0L
        val file = File(RuntimeEnvironment.getApplication().filesDir, "shared.txt").apply { writeText("shared") }
        // A SEND intent with the file's Uri as its data is what another app's share delivers here.
        val share = Intent(Intent.ACTION_SEND, android.net.Uri.fromFile(file))
        // The share intent is what the activity starts with, so the upload dialog must open on its
        // own.
        val activity = start(true, "docs", share) { uid -> docs = DriveServer.addFolder(uid, -1, "docs") }
        // singleOrNull gives null until the dialog is added, which the wait relies on.
        fun dialog() = shown(activity)!!.parentFragmentManager.fragments.filterIsInstance<UploadFileDialogFragment>().singleOrNull()
        waitUntil { dialog() != null }
        val dialog = dialog()!!
        // The shared Uri becomes the dialog's only selected file, with the same path.
        assertEquals(listOf(file.path), dialog.viewModel.selectedFiles.map { it.path })
        uploadInto(dialog, "docs")
        waitUntil { "shared.txt" in listedNames(docs) }
        assertEquals(listOf("shared.txt"), listedNames(docs))
    }

    @Test
    fun offersClipboardLinkInPopup() {
        var folder = 0L
        val activity = start(true, "docs") { uid ->
            folder = DriveServer.addFolder(uid, -1, "docs")
            DriveServer.addFile(uid, folder, "b.txt", "bee".toByteArray())
        }
        // Gives the folder the password abcd, which the pasted link text carries after its URL.
        runBlocking { IxnofenApi.setFolderPassword(folder, "abcd", true) }.getOrThrow()
        val url = runBlocking { IxnofenApi.fetchFolder(folder) }.getOrThrow().url
        // The link as the app copies it, read when the window gains the focus.
        activity.getSystemService(android.content.ClipboardManager::class.java)!!.setPrimaryClip(android.content.ClipData.newPlainText("url", "$url\n密码: abcd"))
        // Called directly, as the system would call it when the window gains focus, which is when
        // the clipboard is read.
        activity.onWindowFocusChanged(true)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup shown is the clipboard prompt, and its text names the shared address found.
        assertTrue(popup.isShowing && "检测到剪贴板中的分享地址" in texts(popup.contentView))
        // Clicking the popup's content view accepts the offered link.
        popup.contentView.performClick()
        // It closes; the analyse dialog holds the link, and with its password analyses it at once: the folder's files show.
        val dialogs = { shown(activity)!!.parentFragmentManager.fragments }
        waitUntil { dialogs().last() is AnalyzeFolderDialogFragment && "b.txt" in texts((dialogs().last() as DialogFragment).dialog!!.window!!.decorView) }
        assertFalse(popup.isShowing)
        val analyse = dialogs().filterIsInstance<AnalyzeFileDialogFragment>().single().dialog!!.window!!.decorView
        // The link and the password both came from the clipboard text into the analyse dialog's
        // fields.
        assertEquals(listOf(url, "abcd"), listOf(R.id.edit_url, R.id.edit_pwd).map { analyse.findViewById<TextView>(it)!!.text.toString() })
        assertEquals(listOf("b.txt"), (dialogs().last() as AnalyzeFolderDialogFragment).items.map { it.name_all })
    }

    @Test
    fun deniedStorageShowsReasonAndAsksAgain() {
        // The empty root loads, and the permission request made at start is kept for comparison.
        val activity = start(true, "这里没有文件")
        val asked = shadowOf(activity).lastRequestedPermission
        // With a rationale due, a refusal should bring up the reason dialog rather than the
        // settings one.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        refuse(activity)
        val reason = ShadowDialog.getLatestDialog() as PermissionDialog
        assertTrue("需要你同意授权才能正常使用" in texts(reason.window!!.decorView))
        reason.binding.positiveBtn.performClick()
        // A new request object means the positive button asked for the permissions again.
        assertTrue(shadowOf(activity).lastRequestedPermission !== asked)
        // Refused again, for good this time: the settings dialog shows.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false)
        refuse(activity)
        val settings = ShadowDialog.getLatestDialog() as PermissionDialog
        // A second dialog, different from the reason dialog, now points the user to the settings.
        assertTrue(settings !== reason && "需要手动授权" in texts(settings.window!!.decorView))
    }

    @Test
    fun quickUploadsIntoShownFolder() {
        var docs = 0L
        val activity = start(true, "docs") { uid -> docs = DriveServer.addFolder(uid, -1, "docs") }
        // Opens docs first, so the quick upload targets the folder being shown rather than the
        // root.
        activity.findViewById<RecyclerView>(R.id.fileRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor(activity, "这里没有文件")
        quickUpload(activity, "q.txt", "quick")
        // Quick upload skips the folder dialog and returns to the file list, and the file lands in
        // the folder that was shown.
        waitUntil { "q.txt" in listedNames(docs) && shown(activity) is FileFragment }
        assertEquals(listOf("q.txt"), listedNames(docs))
        assertTrue(shown(activity) is FileFragment)
        // The finished upload also shows on 传输's upload page.
        openUploads(activity)
        waitFor(activity, "q.txt")
        assertTrue("q.txt" in texts(activity.window.decorView))
    }

    /** 我的 → 解析文件 with the link of a folder of 55 files (f1.txt …): its sheet, once the first page (50) shows. */
    private fun folderSheet(): AnalyzeFolderDialogFragment {
        var folder = 0L
        val activity = start(true, "docs") { uid ->
            folder = DriveServer.addFolder(uid, -1, "docs")
            // 55 files make the folder span two pages: the first 50 and then 5 more.
            for (i in 1..55) DriveServer.addFile(uid, folder, "f$i.txt", "x".toByteArray())
        }
        analyse(activity, runBlocking { IxnofenApi.fetchFolder(folder) }.getOrThrow().url)
        val dialogs = { shown(activity)!!.parentFragmentManager.fragments }
        // Ready once the first page's 50 items have arrived.
        waitUntil { (dialogs().last() as? AnalyzeFolderDialogFragment)?.items?.size == 50 }
        return dialogs().last() as AnalyzeFolderDialogFragment
    }

    /** The user drags [sheet] up to its end (down, move, move, up). */
    private fun dragToEnd(sheet: AnalyzeFolderDialogFragment) {
        // The action codes 0, 2 and 1 are MotionEvent's DOWN, MOVE and UP. y goes from 400 to 300,
        // then to -100,000, so the drag goes far past the top and reaches the end of the sheet.
        for ((action, y) in listOf(0 to 400f, 2 to 300f, 2 to -100_000f, 1 to -100_000f)) {
            // obtain takes down time, event time, action, x, y and meta state; both times are 0,
            // since only the sequence of events matters.
            sheet.requireView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
    }

    @Test
    fun scrollingFolderSheetToItsEndLoadsNextPage() {
        val sheet = folderSheet()
        val window = sheet.dialog!!.window!!.decorView
        dragToEnd(sheet)
        // All 55 names show once the second page has been added below the first.
        val names = (1..55).map { "f$it.txt" }
        waitUntil { texts(window).containsAll(names) }
        assertTrue(texts(window).containsAll(names))
        // Searched for, a file of the second page shows alone, and its row's 下载 queues it.
        window.findViewById<TextView>(R.id.edit_search)!!.text = "f55"
        // Filtering to the file names drops the sheet's other texts, and row 0 must then be
        // f55.txt.
        waitUntil { texts(window).filter { it in names } == listOf("f55.txt") }
        window.findViewById<RecyclerView>(R.id.fileRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickPopup("下载")
        waitUntil { ShadowToast.getTextOfLatestToast() == "f55.txt已加入下载队列" }
        assertEquals("f55.txt已加入下载队列", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedNextPageOfFolderSheetKeepsItsFiles() {
        val sheet = folderSheet()
        // With the server stopped, loading the second page must fail.
        DriveServer.stop()
        dragToEnd(sheet)
        // canLoad turns true again once the failed load has finished.
        waitUntil { sheet.analyzeViewModel.canLoad }
        // The failure keeps the first page's 50 files, in their order.
        assertEquals((1..50).map { "f$it.txt" }, sheet.items.map { it.name_all })
    }

    /** The system's answer to the app's last permission request (through the activity's result, as the system sends it): all refused. */
    private fun refuse(activity: MainActivity) {
        // The permissions of the request the app made last are the ones the answer refuses.
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        // These extras are the names and results that the platform's permission result carries.
        // The results array holds one PERMISSION_DENIED for each name asked.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { PackageManager.PERMISSION_DENIED })
        // The pending start-for-result is the permission request, and answering it with RESULT_OK
        // delivers the refusal to the activity's result callback.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, answer)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unreachableServerShowsErrorAndPullAsksAgain() {
        val activity = start(true, "a.txt") { uid -> DriveServer.addFile(uid, -1, "a.txt", "x".toByteArray()) }
        val list = activity.findViewById<View>(R.id.fileRecyclerView)!!
        // Two levels above the list is the layout that handles the pull.
        val layout = list.parent.parent as ViewGroup
        // A finger pulls the list down (down, two moves, up) far enough to refresh it. Then the system's part, which
        // Robolectric's undrawn views leave out: the end of the spinner's animation, told to the spinner.
        fun pull() {
            // A shared current time for down and event time makes the four events one gesture.
            val t = android.os.SystemClock.uptimeMillis()
            // y moves from 10 through 60 to 400 and the finger lifts there, a pull far longer than
            // the refresh distance.
            for ((action, y) in listOf(0 to 10f, 2 to 60f, 2 to 400f, 1 to 400f)) {
                layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 50f, y, 0))
            }
            // The refresh layout's child that is not the list's container is the spinner.
            val spinner = (0 until layout.childCount).map(layout::getChildAt).single { it !== list.parent }
            // Calls View's onAnimationEnd through reflection, since no real animation ends when
            // nothing is drawn.
            View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The port is read before the stop, so the error text can be checked for it afterwards.
        val port = java.net.URI(DriveServer.baseUrl()).port
        DriveServer.stop()
        pull()
        val text = activity.findViewById<TextView>(R.id.tv_load)!!
        waitUntil { text.isShown }
        // The error message names the server's port; the whole message is the failure text.
        assertTrue(text.text.toString(), text.text.contains(":$port"))
        // After the failure the progress bar is hidden and only the message shows.
        assertFalse(activity.findViewById<View>(R.id.progressbar)!!.isShown)
        // Back on its port (having forgotten the session), the server refuses the next pull's listing.
        DriveServer.start()
        pull()
        // The server is back, but without the session, so the listing is refused and the message
        // changes to 请先登录.
        waitUntil { text.text == "请先登录" }
        assertEquals("请先登录", text.text.toString())
    }

    /** Long-presses the rows named [names], then 移动 in the first one's popup: the move dialog's window, its folders loaded. */
    private fun openMove(activity: MainActivity, vararg names: String): View {
        // The first name's popup opens with the given rows all selected.
        pick(activity, names.toList(), names[0], "移动")
        val dialog = shown(activity)!!.parentFragmentManager.fragments.filterIsInstance<cc.peldenor.ixnofen.ui.file.MoveFileDialogFragment>().single()
        val window = dialog.dialog!!.window!!.decorView
        // The folder field's adapter is set once the dialog has loaded the folders it can list.
        waitUntil { window.findViewById<MaterialAutoCompleteTextView>(R.id.edit_current_folder)?.adapter != null }
        return window
    }

    @Test
    fun movesSelectedFilesThroughDialog() {
        var docs = 0L
        val activity = start(true, "b.txt") { uid ->
            docs = DriveServer.addFolder(uid, -1, "docs")
            for (n in listOf("a.txt", "b.txt")) DriveServer.addFile(uid, -1, n, "x".toByteArray())
        }
        val window = openMove(activity, "a.txt", "b.txt")
        // The dialog's title counts the selected files: two here.
        assertTrue("移动2个文件" in texts(window))
        val folder = window.findViewById<TextView>(R.id.edit_current_folder)!!
        // A name matching no folder is refused with a toast, and nothing moves.
        folder.text = "nope"
        window.findViewById<View>(R.id.btn_move_file)!!.performClick()
        assertEquals("请确认文件夹是否存在", ShadowToast.getTextOfLatestToast())
        folder.text = "docs"
        window.findViewById<View>(R.id.btn_move_file)!!.performClick()
        val rows = activity.findViewById<RecyclerView>(R.id.fileRecyclerView)!!
        // Both rows leave the root list once the move reaches the server.
        waitUntil { "a.txt" !in texts(rows) && "b.txt" !in texts(rows) }
        assertEquals(listOf("docs"), texts(rows).filter { it.endsWith(".txt") || it == "docs" })
        // Sorted, because the server's order in docs is not what is under test.
        assertEquals(listOf("a.txt", "b.txt"), listedNames(docs).sorted())
    }

    @Test
    fun searchFiltersAfterMove() {
        val activity = start(true, "c.txt") { uid ->
            DriveServer.addFolder(uid, -1, "docs")
            for (n in listOf("a.txt", "b.txt", "c.txt")) DriveServer.addFile(uid, -1, n, "x".toByteArray())
        }
        // Moves a.txt alone into docs, leaving docs, b.txt and c.txt at the root.
        val window = openMove(activity, "a.txt")
        window.findViewById<TextView>(R.id.edit_current_folder)!!.text = "docs"
        window.findViewById<View>(R.id.btn_move_file)!!.performClick()
        val rows = activity.findViewById<RecyclerView>(R.id.fileRecyclerView)!!
        waitUntil { "a.txt" !in texts(rows) }
        search(activity, "b")
        // After the move, "b" must still hide c.txt: the filter works on the updated list.
        waitUntil { "c.txt" !in texts(rows) }
        assertEquals(listOf("b.txt"), texts(rows).filter { it.endsWith(".txt") || it == "docs" })
    }

    @Test
    fun refusedUploadReadsFailedAndItsControlUploadsAgain() {
        var docs = 0L
        val activity = start(true, "docs") { uid -> docs = DriveServer.addFolder(uid, -1, "docs") }
        selectLocalFile(activity, "r.txt", "refused")
        val dialog = uploadDialog(activity)
        // Waits for the folder list, so the folder is listed before it goes to the bin.
        waitUntil { (dialog.binding!!.inputLayout.editText as MaterialAutoCompleteTextView).adapter != null }
        // The folder goes to the recycle bin after the dialog has listed it: the server refuses the upload.
        runBlocking { IxnofenApi.moveToRecycleBin(docs, false) }.getOrThrow()
        // The upload is sent to the folder the dialog listed, which the server no longer has.
        uploadInto(dialog, "docs")
        openUploads(activity)
        waitFor(activity, "上传失败")
        val control = activity.findViewById<RecyclerView>(R.id.uploadRecyclerView)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.btn_control_upload)!!
        // The failed row shows its control button and has no 上传完成.
        assertTrue(control.isShown && "上传完成" !in texts(activity.window.decorView))
        // With the folder back, the row's control uploads it again.
        runBlocking { IxnofenApi.deleteFile(docs, true, true) }.getOrThrow()
        // Pressing the failed row's control starts the same upload again.
        control.performClick()
        // Waits for the server's listing and the row's 上传完成 together.
        waitUntil { "r.txt" in listedNames(docs) && "上传完成" in texts(activity.window.decorView) }
        assertEquals(listOf("r.txt"), listedNames(docs))
        assertTrue("上传完成" in texts(activity.window.decorView))
    }

    @Test
    fun quickUploadsAtRootIntoRoot() {
        val activity = start(true, "这里没有文件")
        // At the root, the quick upload targets the root itself.
        quickUpload(activity, "root.txt", "root")
        // The upload ends back on the file list, with the file in the root listing.
        waitUntil { "root.txt" in listedNames() && shown(activity) is FileFragment }
        assertEquals(listOf("root.txt"), listedNames())
        assertTrue(shown(activity) is FileFragment)
    }

    @Test
    fun uploadsFileOfAnAppsAndroidData() {
        var docs = 0L
        val activity = start(true, "docs") { uid -> docs = DriveServer.addFolder(uid, -1, "docs") }
        // The system's part: an installed app with a file in its Android/data folder, and the storage's documents provider.
        val content = kotlin.random.Random.nextBytes(3000)
        // The file is written under the storage root's Android/data folder, as an installed app's
        // data would be.
        File(storage, "Android/data/com.example.game").mkdirs()
        File(storage, "Android/data/com.example.game/save.txt").writeBytes(content)
        // The package manager now knows an app with this package name labelled Game, which the
        // apps' list shows.
        shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Game" }
        })
        // The documents provider is created with its own authority and exported, so the app can
        // reach the tree granted below.
        Robolectric.buildContentProvider(externalstorage.StorageDocumentsProvider::class.java).create(android.content.pm.ProviderInfo().apply {
            authority = externalstorage.StorageDocumentsProvider.AUTHORITY
            exported = true
        })
        // The 文件 page at the storage's Android folder: its row data opens the apps' list.
        openLocalFolder(activity, "Android")
        waitFor(activity, "data")
        row((shown(activity) as LocalFileFragment).binding!!.list, "data").performClick()
        // The apps' list is AppDataFragment, ready once it shows Game.
        waitUntil { (shown(activity) as? app.files.AppDataFragment)?.let { "Game" in texts(it.binding.list) } == true }
        row((shown(activity) as app.files.AppDataFragment).binding.list, "Game").performClick()
        // Choosing Game brings an alert dialog, whose positive button is pressed next.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        confirm()
        // The folder picker (asked after the permissions at the start) grants the app's folder.
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        // The tree's document id names the app's folder on the primary storage.
        val tree = android.provider.DocumentsContract.buildTreeDocumentUri(externalstorage.StorageDocumentsProvider.AUTHORITY, "primary:Android/data/com.example.game")
        // The picker's answer grants that tree, and the page then lists the folder's files through
        // the provider.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(tree))
        waitFor(activity, "save.txt")
        // Row 0 is save.txt, which the click selects for upload.
        activity.findViewById<RecyclerView>(R.id.fileRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        uploadInto(uploadDialog(activity), "docs")
        waitUntil { "save.txt" in listedNames(docs) }
        // single() requires exactly one file in docs, the uploaded save.txt.
        val file = runBlocking { IxnofenApi.fetchFiles(IxnofenPage(docs, null)) }.getOrThrow().single()
        // The server's share link is analysed into a download link, with no password or extra
        // value given.
        val link = runBlocking { IxnofenApi.analyzeFile(runBlocking { IxnofenApi.fetchShareLink(file.fileId) }.getOrThrow().url, null, null) }.getOrThrow()
        // The bytes served at that link must equal the 3000 random bytes written.
        assertTrue(content.contentEquals(java.net.URL(link).readBytes()))
    }
}
