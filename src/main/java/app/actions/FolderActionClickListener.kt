/*
 * Handles clicks for three folder actions: opening the share-file analysis dialog, moving files
 * into a folder, and uploading selected files into a folder. The move and upload listeners read
 * the folder name from their fragment's binding when clicked, match it exactly against folder_name
 * in their list, and show a toast and stop when nothing matches.
 */
package app.actions

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import cc.peldenor.ixnofen.util.ToastUtil
import app.file.MainNavigationDirections
import app.file.MoveFilesTask
import app.files.UploadIconCoroutine
import cc.peldenor.ixnofen.MainActivity
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.ui.file.MoveFileDialogFragment
import cc.peldenor.ixnofen.ui.upload.UploadFileDialogFragment
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlinx.coroutines.launch

sealed class FolderActionClickListener() : View.OnClickListener{

    class AnalyzeShareFiles(val popupWindow: PopupWindow, val activity: MainActivity, val ixnofenShareFiles: List<IxnofenShareFile>) : FolderActionClickListener() {

        override fun onClick(v: View) {
            popupWindow.dismiss()
            val navController = Navigation.findNavController(activity, R.id.nav_host)
            // The navigation argument takes an array, so the list is copied with toTypedArray.
            val action = MainNavigationDirections.actionGlobalAnalyzeFileDialogFragment(ixnofenShareFiles.toTypedArray())
            navController.navigate(action)
        }
    }

    class MoveFilesToFolder(val folderList: ArrayList<IxnofenFolder>, val fragment: MoveFileDialogFragment, val navController: NavController) : FolderActionClickListener(){

        override fun onClick(view: View?) {

            // An empty folder list has nothing to match, so the click does nothing, not even a
            // toast.
            if(folderList.isEmpty()){
                return
            }

            val binding = fragment.binding!!
            val selectedText = binding.dropdown.text.toString()

            //特判匹配的文件夹不存在的情况
            val position = folderList.indexOfFirst {
                it.folder_name== selectedText
            }
            // indexOfFirst gives -1 when no folder_name equals the text exactly; e.g. "Docs " with
            // a trailing space misses a folder named "Docs".
            if(position==-1){
                ToastUtil.show("请确认文件夹是否存在")
                return
            }
            val folderId = folderList[position].folder_id
            fragment.lifecycleScope.launch {
                MoveFilesTask(fragment, navController, folderId)
            }
        }
    }

    class UploadFileToFolder(val fragment: UploadFileDialogFragment, val folderList:ArrayList<IxnofenFolder>,val navController:NavController) : FolderActionClickListener(){

        override fun onClick(v: View) {

            // With no files or no folders the click returns silently.
            if(fragment.viewModel.selectedFiles.isEmpty()||folderList.isEmpty()){
                return;
            }

            val title = (fragment.binding!!.title.editText as MaterialAutoCompleteTextView).text.toString()

            //特判匹配的文件夹不存在的情况
            val position = folderList.indexOfFirst {
                it.folder_name == title
            }
            if(position==-1){
                ToastUtil.show("请确认文件夹是否存在")
                return
            }

            // An explicit iterator lets items be removed from selectedFiles while walking it.
            val it: MutableIterator<FileInfo> = fragment.viewModel.selectedFiles.iterator()
            while (it.hasNext()) {
                val item = it.next()
                if (item.isSelected) {
                    // Each selected file is unselected before it goes to the upload service with
                    // the matched folder's id and the typed name.
                    item.isSelected = false
                    fragment.uploadService!!.upload(item, folderList[position].folder_id, title , UploadIconCoroutine(item ,fragment))
                }
                // With removeOnUpload, every file is removed from the list, selected or not.
                if (fragment.args.removeOnUpload) {
                    it.remove()
                }
            }
            if (fragment.args.removeOnUpload) {
                // The previous screen gets the isUpload flag only when removeOnUpload is set.
                navController.previousBackStackEntry?.savedStateHandle?.set("isUpload",true)
            }
            navController.popBackStack()
        }
    }

}
