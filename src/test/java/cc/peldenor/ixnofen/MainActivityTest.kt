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

    @Test
    fun showsRootFolder() {
        System.setProperty("ixnofen.server", DriveServer.start())
        val app = RuntimeEnvironment.getApplication()
        val name = "user" + System.nanoTime()
        val uid = DriveServer.addUser(name, "pw")
        DriveServer.addFolder(uid, -1, "docs")
        DriveServer.addFile(uid, -1, "a.txt", "hello".toByteArray())
        runBlocking { loginTask(User(name, "pw")) }.getOrThrow()
        // The screens bind the transfer services.
        for (service in listOf(DownloadService::class.java, UploadService::class.java)) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(app, service), ComponentName(app, service), Robolectric.setupService(service).onBind(Intent())
            )
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        repeat(500) {
            if ("a.txt" !in texts(root)) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        val shown = texts(root)
        assertTrue(shown.toString(), "docs" in shown && "a.txt" in shown)
    }
}
