package app.file

import cc.peldenor.ixnofen.ui.file.MoveFileDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载 [R.id.dropdown] 的物件
 */
internal suspend fun MoveFolderLoader(fragment: MoveFileDialogFragment, list: List<*>) {
    // Folder names are built on the IO dispatcher before filling the dropdown.
    val names = withContext(Dispatchers.IO) {
        FolderNamesTask(list)
    }
    fragment.binding!!.dropdown.setSimpleItems(names)
}
