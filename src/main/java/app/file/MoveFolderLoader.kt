package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder
import cc.peldenor.ixnofen.ui.file.MoveFileDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载 [R.id.dropdown] 的物件
 */
internal suspend fun moveFolderLoader(fragment: MoveFileDialogFragment, list: List<*>) {
    // Folder names are built on the IO dispatcher before filling the dropdown.
    val names = withContext(Dispatchers.IO) {
        folderNames(list as MutableList<IxnofenFolder>)
    }
    fragment.binding!!.dropdown.setSimpleItems(names)
}

/**
 * The coroutine body the move dialog launches: [moveFolderLoader] with these arguments.
 */
class MoveFolderLoader(
    private val fragment: MoveFileDialogFragment,
    private val list: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = moveFolderLoader(fragment, list)
}
