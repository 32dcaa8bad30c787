package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder
import cc.peldenor.ixnofen.ui.file.MoveFileDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载 [R.id.dropdown] 的物件
 */
internal suspend fun MoveFolderLoader(fragment: MoveFileDialogFragment, list: List<*>) {
    // Folder names are built on the IO dispatcher before filling the dropdown.
    val names = withContext(Dispatchers.IO) {
        folderNames(list as MutableList<IxnofenFolder>)
    }
    fragment.binding!!.dropdown.setSimpleItems(names)
}

/**
 * The coroutine body the move dialog launches: [MoveFolderLoader] with these arguments.
 * [completion], the continuation the Java callers hand in, is unused.
 */
class MoveFolderLoader(
    private val fragment: MoveFileDialogFragment,
    private val list: List<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MoveFolderLoader(fragment, list)
}
