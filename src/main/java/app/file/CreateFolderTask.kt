package app.file

import cc.peldenor.ixnofen.util.ToastUtil
import androidx.navigation.NavController
import cc.peldenor.ixnofen.ui.file.NewFolderDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posting the name under "newFolder" before popping lets the previous screen read it; failure only
 * shows a toast.
 */
internal suspend fun NewFolderDialogFragment.createFolderTask(name: String, description: String, navCtl: NavController) {
    val result = withContext(Dispatchers.IO) {
        createFolderCoroutine(this@createFolderTask, name, description)
    }
    result.onSuccess {
        ToastUtil.showToast(it)
        // Skipped silently when there is no previous back-stack entry.
        navCtl.previousBackStackEntry?.savedStateHandle?.set("newFolder", name)
        navCtl.popBackStack()
    }.onFailure {
        ToastUtil.show(it.message)
    }
}

/**
 * The coroutine body the new-folder button launches: [createFolderTask] with these arguments.
 * [completion], the continuation the Java callers hand in, is unused.
 */
class CreateFolderTask(
    private val fragment: NewFolderDialogFragment,
    private val name: String,
    private val description: String,
    private val navCtl: NavController,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.createFolderTask(name, description, navCtl)
}
