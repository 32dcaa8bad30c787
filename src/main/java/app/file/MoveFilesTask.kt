package app.file

import androidx.navigation.NavController
import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.ui.file.MoveFileDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Moves each selected file into the target folder, then hands the moved ids back to the previous screen
fun MoveFileDialogFragment.moveFilesTask(controller: NavController, target: Long): suspend CoroutineScope.() -> Unit = {
    val moveList = mutableListOf<Long>()
    args.value.fileIds.forEach { id ->
        val result = withContext(Dispatchers.IO) {
            // Files are moved one at a time on the IO dispatcher. A failed move only shows its
            // message, and the loop goes on with the rest.
            moveFileTask(id, target)
        }
        // Only ids whose move succeeded are handed back, so a partial failure returns a shorter
        // list.
        result.onSuccess {
            moveList.add(id)
        }.onFailure {
            ToastUtil.show(it.message)
        }
    }
    controller.previousBackStackEntry?.savedStateHandle?.set("moveFile", moveList)
    controller.navigateUp()
}

/** [moveFilesTask] run at once, in the form the move button calls it from its coroutine. */
suspend fun MoveFilesTask(fragment: MoveFileDialogFragment, controller: NavController, target: Long) =
    coroutineScope { fragment.moveFilesTask(controller, target)(this) }
