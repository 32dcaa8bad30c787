package cc.peldenor.ixnofen

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cc.peldenor.ixnofen.data.user.User
import cc.peldenor.ixnofen.service.DownloadService
import cc.peldenor.ixnofen.service.UploadService
import drive.DriveServer
import ixnofen.api.loginTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start against the stand-in drive server: the first screen lists the root folder. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Starts the app against the stand-in server (logged in as a new user when [login]), waiting until [until] shows. */
    private fun start(login: Boolean, until: String, seed: (Int) -> Unit = {}): MainActivity {
        System.setProperty("ixnofen.server", DriveServer.start())
        val app = RuntimeEnvironment.getApplication()
        val name = "user" + System.nanoTime()
        seed(DriveServer.addUser(name, "pw"))
        if (login) runBlocking { loginTask(User(name, "pw")) }.getOrThrow() else ixnofen.api.IxnofenApi.cookie = null
        // The screens bind the transfer services.
        for (service in listOf(DownloadService::class.java, UploadService::class.java)) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(app, service), ComponentName(app, service), Robolectric.setupService(service).onBind(Intent())
            )
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(activity, until)
        return activity
    }

    private fun waitFor(activity: MainActivity, text: String) {
        repeat(500) {
            if (text !in texts(activity.window.decorView)) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }

    @Test
    fun showsRootFolder() {
        val activity = start(true, "a.txt") { uid ->
            DriveServer.addFolder(uid, -1, "docs")
            DriveServer.addFile(uid, -1, "a.txt", "hello".toByteArray())
        }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "docs" in shown && "a.txt" in shown)
    }

    @Test
    fun opensFolder() {
        val activity = start(true, "docs") { uid ->
            DriveServer.addFile(uid, DriveServer.addFolder(uid, -1, "docs"), "inner.txt", "x".toByteArray())
        }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fileRecyclerView)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor(activity, "inner.txt")
        assertTrue("inner.txt" in texts(activity.window.decorView))
    }

    @Test
    fun emptyFolderShowsEmptyText() {
        val activity = start(true, "这里没有文件")
        assertTrue("这里没有文件" in texts(activity.window.decorView))
    }

    @Test
    fun failedListingShowsError() {
        // Not logged in: the server refuses the listing and the screen shows its message.
        val activity = start(false, "请先登录")
        assertTrue("请先登录" in texts(activity.window.decorView))
    }
}
