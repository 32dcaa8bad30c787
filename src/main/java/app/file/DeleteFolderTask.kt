/*
 * Returns a coroutine block that requests a folder's deletion on the IO dispatcher and then shows
 * the outcome; only on success does it pass the folder id back and navigate up.
 */
package app.file

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cc.peldenor.ixnofen.util.ToastUtil
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Fragment.deleteFolderTask(pages: IxnofenPage): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        requestFolderDelete(pages)
    }.onSuccess {
        // The success value must be a String, because it becomes the toast text.
        ToastUtil.show(it as String)
        // Report the deleted folder id to the previous screen before leaving
        val navController = findNavController()
        navController.previousBackStackEntry?.savedStateHandle?.set("deleteFolder", pages.folderId)
        navController.navigateUp()
    }.onFailure {
        ToastUtil.show(it.message)
    }
}
