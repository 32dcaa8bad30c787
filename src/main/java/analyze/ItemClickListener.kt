/*
 * Routes taps and selections on list items to the screen that owns the list. The constructor's
 * mode number picks both the branch and the fragment type that the stored fragment is cast to, so
 * a mismatched pair fails with a ClassCastException at the first event. onBindItem handles mode 0
 * itself, hands modes 1–3 to handleFileClick and every other mode to handleLocalItemClick.
 * handleFileSelect is a separate SelectListener path with its own mode numbers. The selecting
 * branches update three things together: the item's isSelected flag, the card's checked state, and
 * a count or selected-files collection on the fragment or its view model.
 */
package analyze

import adapter.BindListener
import adapter.SelectListener
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFileDialogFragment
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment
import cc.peldenor.ixnofen.ui.file.FileFragment
import app.recycle.action.RecycleBinViewModel
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment
import cc.peldenor.ixnofen.ui.upload.LocalFileFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import cc.peldenor.ixnofen.databinding.CardTextBinding
import cc.peldenor.ixnofen.databinding.FileItemBinding
import cc.peldenor.ixnofen.databinding.FolderItemBinding
import app.files.AppConfig
import app.files.AppDataFragment
import app.files.UploadSelectorFragment
import java.io.Serializable
import nav.FolderDirections
import app.view.ViewProvider

/**
 * One instance serves one list: mode is fixed at construction, and fragment must be the concrete
 * type that mode expects, because the branches downcast it without checking.
 */
class ItemClickListener(override val mode: Int, val fragment: Fragment) : BindListener, SelectListener {

    override fun onBindItem(position: Int, holder: ViewProvider, item: Any?) {
        when (mode) {
            0 -> {
                // The item must be an IxnofenShareFile and binding must be non-null, since !!
                // throws otherwise. The share's url and pwd fill the dialog's inputs before
                // analyzeFile runs with the same item and position.
                item as IxnofenShareFile
                holder as FileItemBinding
                fragment as AnalyzeFileDialogFragment
                (fragment.binding!!.urlInput as TextInputEditText).setText(item.url)
                (fragment.binding!!.pwdInput as TextInputEditText).setText(item.pwd)
                fragment.analyzeFile(item, position)
            }
            // handleFileClick tells these modes apart by mode again; from here, only mode 3
            // reaches its recycle-bin else branch.
            1, 2 -> {
                handleFileClick(position, holder, item as IxnofenFile)
            }
            3 -> {
                handleFileClick(position, holder, item as IxnofenFile)
            }
            // From mode 4 upward, the item must be a FileInfo. Any mode outside 0–6, negative
            // values included, ends in handleLocalItemClick's upload-selector fallback.
            4 -> {
                handleLocalItemClick(item as FileInfo, holder)
            }
            5 -> {
                handleLocalItemClick(item as FileInfo, holder)
            }
            6 -> {
                handleLocalItemClick(item as FileInfo, holder)
            }
            else -> {
                handleLocalItemClick(item as FileInfo, holder)
            }
        }
    }

    fun handleFileClick(position: Int, holder: ViewProvider, item: IxnofenFile) {
        when (mode) {
            1 -> {
                fragment as AnalyzeFolderDialogFragment
                // selectMode marks selection mode and selectedCount counts selected items; these two
                // fields must change together.
                if (fragment.selectMode) {
                    // 选择与取消
                    item.isSelected = !item.isSelected
                    (holder.root as MaterialCardView).isChecked = item.isSelected
                    // Example: with selectedCount 1, clicking the one selected item clears it and
                    // drops the count to 0. The check below then leaves selection mode, so the
                    // next click opens the download menu.
                    if (item.isSelected) {
                        fragment.selectedCount++
                    } else {
                        fragment.selectedCount--
                    }
                    if (fragment.selectedCount == 0) {
                        fragment.selectMode = false
                    }
                } else {
                    AnalyzeFolderDialogFragment.showDownloadMenu(fragment, item, holder.root)
                }
            }
            2 -> {
                fragment as FileFragment
                // FileFragment keeps no separate flag, so selection mode means a count above 0,
                // always changed through setSelectedCount. Example: with a count of 1, tapping the
                // selected item gives setSelectedCount(0), and later taps navigate or open the
                // menu again.
                if (fragment.viewModel.selectedCount > 0) {
                    item.isSelected = !item.isSelected
                    (holder.root as MaterialCardView).isChecked = item.isSelected
                    if (item.isSelected) {
                        fragment.setSelectedCount(fragment.viewModel.selectedCount + 1)
                    } else {
                        fragment.setSelectedCount(fragment.viewModel.selectedCount - 1)
                    }
                } else {
                    // Outside selection, a folder reopens this same FileFragment one level deeper
                    // through the self action, carrying folderId and name. A plain file gets the
                    // item menu for this position.
                    if (item.isFolder) {
                        fragment.findNavController().navigate(R.id.action_fileFragment_self, Bundle().apply {
                            // Checks at runtime which interface IxnofenPage implements, preferring
                            // Parcelable; if it implements neither, only "name" is put.
                            if (Parcelable::class.java.isAssignableFrom(IxnofenPage::class.java)) {
                                putParcelable("ixnofenPage", IxnofenPage(item.folderId, item.name))
                            } else if (Serializable::class.java.isAssignableFrom(IxnofenPage::class.java)) {
                                putSerializable("ixnofenPage", IxnofenPage(item.folderId, item.name) as Serializable)
                            }
                            putString("name", item.name)
                        }, null)
                    } else {
                        FileFragment.showItemMenu(fragment, holder.root, item, position)
                    }
                }
            }
            else -> {
                // The recycle bin keeps selectMode and selectedCount on its view model and follows
                // the same toggle-and-exit-at-zero rule as mode 1.
                fragment as RecycleBinFragment
                if (fragment.viewModel.selectMode) {
                    item.isSelected = !item.isSelected
                    (holder.root as MaterialCardView).isChecked = item.isSelected
                    if (item.isSelected) {
                        fragment.viewModel.selectedCount++
                    } else {
                        fragment.viewModel.selectedCount--
                    }
                    if (fragment.viewModel.selectedCount == 0) {
                        fragment.viewModel.selectMode = false
                    }
                } else {
                    RecycleBinFragment.showItemMenu(fragment, holder.root, item, position)
                }
            }
        }
    }

    fun handleLocalItemClick(item: FileInfo, holder: ViewProvider) {
        when (mode) {
            // The holder's binding type decides the action. A CardTextBinding row toggles the item
            // in selectedFiles, a FolderItemBinding row navigates into that folder with
            // AppConfig.create(path, name), and any other binding does nothing.
            4 -> {
                if (holder is CardTextBinding) {
                    item.isSelected = !item.isSelected
                    holder.card.isChecked = item.isSelected
                    if (item.isSelected) {
                        (fragment as AndroidDataFragment).getFileViewModel().selectedFiles.add(item)
                    } else {
                        (fragment as AndroidDataFragment).getFileViewModel().selectedFiles.remove(item)
                    }
                } else if (holder is FolderItemBinding) {
                    (fragment as AndroidDataFragment).navController.navigate(
                        AppConfig.create(
                            item.path, item.name
                        )
                    )
                }
            }
            // No selection here: every item opens as a folder through FolderDirections.openFolder
            // with its path and name.
            5 -> {
                (fragment as AppDataFragment).findNavController()
                    .navigate(FolderDirections.openFolder(item.path, item.name))
            }
            6 -> {
                // A null extension is treated as a directory, which is opened by path and name
                // rather than selected.
                if (item.extension == null) {
                    fragment as LocalFileFragment
                    // The storage's Android/data, which Android 11 and later refuse to list through File, opens as the apps' list.
                    val appData = item.path == "/storage/emulated/0/Android/data"
                    fragment.findNavController().navigate(if (appData) R.id.listExternalFilesFragment else R.id.action_global_localFileFragment, Bundle().apply {
                        putString("path", item.path)
                        putString("name", item.name)
                    }, null)
                } else {
                    fragment as LocalFileFragment
                    // 直接选择文件
                    item.isSelected = !item.isSelected
                    (holder.root as MaterialCardView).isChecked = item.isSelected
                    // uploadViewModel.selectedFiles gains the item on select and loses it on
                    // deselect, so it follows each item's flag.
                    if (item.isSelected) {
                        fragment.uploadViewModel.selectedFiles.add(item)
                    } else {
                        fragment.uploadViewModel.selectedFiles.remove(item)
                    }
                }
            }
            else -> {
                // The fragment must be an UploadSelectorFragment, and the cast happens only after
                // the flag and card have been flipped.
                item.isSelected = !item.isSelected
                (holder.root as MaterialCardView).isChecked = item.isSelected
                if (item.isSelected) {
                    fragment as UploadSelectorFragment
                    fragment.viewModel.selectedFiles.add(item)
                } else {
                    fragment as UploadSelectorFragment
                    fragment.viewModel.selectedFiles.remove(item)
                }
            }
        }
    }

    /**
     * The numbering here is different: 0 is the folder dialog, 1 the file list, and anything else
     * the recycle bin. This path only adds items. An unselected item is selected and counted,
     * while an item that is already selected opens that screen's menu.
     */
    override fun handleFileSelect(position: Int, holder: ViewProvider, item: IxnofenFile) {
        when (mode) {
            0 -> {
                if (item.isSelected) {
                    fragment as AnalyzeFolderDialogFragment
                    AnalyzeFolderDialogFragment.showDownloadMenu(fragment, item, holder.root)
                } else {
                    fragment as AnalyzeFolderDialogFragment
                    // Count goes up before the flag is set, so selectMode is never true with a count
                    // of 0.
                    fragment.selectedCount++
                    item.isSelected = true
                    (holder.root as MaterialCardView).isChecked = item.isSelected
                    if (!fragment.selectMode) {
                        fragment.selectMode = true
                    }
                }
            }
            1 -> {
                if (item.isSelected) {
                    fragment as FileFragment
                    FileFragment.showItemMenu(fragment, holder.root, item, position)
                } else {
                    fragment as FileFragment
                    // Raising the count from 0 to 1 is what puts FileFragment's click handling
                    // into selection mode.
                    fragment.setSelectedCount(fragment.viewModel.selectedCount + 1)
                    item.isSelected = true
                    (holder.root as MaterialCardView).isChecked = item.isSelected
                }
            }
            else -> {
                if (item.isSelected) {
                    fragment as RecycleBinFragment
                    RecycleBinFragment.showItemMenu(fragment, holder.root, item, position)
                } else {
                    fragment as RecycleBinFragment
                    // Both the count and selectMode live on the view model, where
                    // handleFileClick's recycle-bin branch reads them.
                    fragment.viewModel.selectedCount++
                    item.isSelected = true
                    (holder.root as MaterialCardView).isChecked = item.isSelected
                    if (!fragment.viewModel.selectMode) {
                        fragment.viewModel.selectMode = true
                    }
                }
            }
        }
    }
}

/** The recycle bin's view model. */
val RecycleBinFragment.viewModel: RecycleBinViewModel get() = getViewModel()
