package app.file

import app.eventloop.ToastUtil
import app.navigation.NavController
import cc.peldenor.ixnofen.ui.file.NewFolderDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posting the name under "newFolder" before popping lets the previous screen read it; failure only
 * shows a toast.
 */
internal suspend fun NewFolderDialogFragment.createFolderTask(name: String, folderId: String, navCtl: NavController) {
    val result = withContext(Dispatchers.IO) {
        createFolderCoroutine(name, folderId)
    }
    result.onSuccess {
        ToastUtil.showToast(it)
        // Skipped silently when there is no extras provider or saved state.
        navCtl.extrasProvider()?.savedStateHandle()?.set("newFolder", name)
        navCtl.popBackStack()
    }.onFailure {
        ToastUtil.showToast(it.message)
    }
}
