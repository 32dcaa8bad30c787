/*
 * Serves a file picker whose rows take one of three forms, fixed per adapter by viewType: local
 * FileInfo entries (0), IxnofenShareFile share links (1), or grid cards described by a Map. Only
 * local files get name filtering, per-row icon loading, a choice of two layouts and partial
 * rebinds. For them, getDataType gives 0 for a folder and 1 for a file, the same two values
 * createItemHolder uses to choose between the folder and card layouts. bindItem fills text fields,
 * and the shared bindSelectionAndIcon updates the check state and icon.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.databinding.CardBinding
import cc.peldenor.ixnofen.databinding.CardTextBinding
import cc.peldenor.ixnofen.databinding.FileItemBinding
import cc.peldenor.ixnofen.databinding.FolderItemBinding
import app.view.ViewProvider
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.util.LocalFiles
import java.util.AbstractList

/**
 * 文件选择器的列表适配器和网格适配器
 *
 * [viewType]：0 为本地文件 [FileInfo]，1 为分享链接 [IxnofenShareFile]，其他为网格项（Map）。
 */
class FileSelectorAdapter(
    val viewType: Int,
    list: AbstractList<*>
) : FilterableListAdapter(list) {

    /**
     * For local files this is true only while icon is still null, and loadIcon is what fills it.
     * Other view types always answer true whatever the superclass returns.
     */
    override fun shouldPrefetch(item: Any): Boolean {
        return when (viewType) {
            0 -> (item as FileInfo).icon == null
            else -> {
                super.shouldPrefetch(item)
                true
            }
        }
    }

    override fun filterMatches(tag: String, item: Any): Boolean =
        when (viewType) {
            // The match ignores case and looks for a substring, so an empty tag matches every
            // name. Share links and grid items always pass.
            0 -> (item as FileInfo).name.lowercase()
                .contains(tag.lowercase())
            else -> true
        }

    override fun loadIcon(context: Context, item: Any): Int? = when (viewType) {
        0 -> {
            val info = item as FileInfo
            // The icon is stored on the FileInfo itself, so after this runs shouldPrefetch sees a
            // non-null icon for this item unless fileIcon returned null.
            info.icon = LocalFiles.fileIcon(context, info.path, info.extension)
            super.loadIcon(context, info)
        }
        else -> super.loadIcon(context, item)
    }

    // 1：有扩展名的文件，0：文件夹
    override fun getDataType(item: Any): Int = when (viewType) {
        // A null extension counts as a folder (0). Any non-null extension, even an empty one,
        // counts as a file (1).
        0 -> if ((item as FileInfo).extension != null) 1 else 0
        else -> {
            super.getDataType(item)
            0
        }
    }

    override fun bindItem(item: Any, binding: ViewProvider) {
        when (viewType) {
            0 -> {
                item as FileInfo
                when (binding) {
                    is CardTextBinding -> with(binding) {
                        name.text = item.name
                        description.text = item.fileDesc
                        card.isChecked = item.isSelected
                    }
                    is FolderItemBinding -> with(binding) {
                        icon.setImageDrawable(item.icon)
                        name.text = item.name
                        description.text = item.fileDesc
                    }
                }
                // Payload 1 refreshes only the icon, because the checked state was already set
                // above. For FolderItemBinding the call does nothing.
                bindSelectionAndIcon(item, binding, 1)
            }

            1 -> {
                item as IxnofenShareFile
                with(binding as FileItemBinding) {
                    // A share with no icon of its own shows the generic link drawable.
                    icon.setImageDrawable(item.icon ?: ContextCompat.getDrawable(card.context, R.drawable.baseline_link_24))
                    // An unnamed share is labelled by its url.
                    name.text = item.name ?: item.url
                    description.text = item.shareDesc
                }
            }

            else -> {
                item as Map<*, *>
                with(binding as CardBinding) {
                    // The map must hold an Int under "icon", otherwise the cast throws. A missing
                    // "title" is shown as the text "null".
                    icon.setImageResource(item["icon"] as Int)
                    description.text = item["title"].toString()
                }
            }
        }
    }

    /**
     * Partial rebinds apply only to local files. Other view types ignore the payload.
     */
    override fun bindItemWithPayload(item: Any, binding: ViewProvider, payload: Any) =
        when (viewType) {
            0 -> bindSelectionAndIcon(item as FileInfo, binding, payload)
            else -> Unit
        }

    override fun createItemHolder(recyclerView: RecyclerView, layout: Int): ViewProvider =
        when (viewType) {
            0 -> when (layout) {
                // Layout 0 is a folder, with the icon set in bindItem. Any other layout value gets
                // the checkable card.
                0 ->
                    FolderItemBinding.inflate(
                        LayoutInflater.from(recyclerView.context),
                        recyclerView
                    )
                else -> CardTextBinding.inflate(
                    LayoutInflater.from(recyclerView.context),
                    recyclerView
                )
            }

            // The share-link row's icon has its start margin set to zero.
            1 -> FileItemBinding.inflate(
                LayoutInflater.from(recyclerView.context),
                recyclerView
            ).also {
                (it.icon.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
            }

            else -> CardBinding.inflate(
                LayoutInflater.from(recyclerView.context),
                recyclerView
            )
        }

    companion object {

        /**
         * payload 为 0 时同步选中状态，并总是刷新图标。
         */
        @JvmStatic
        fun bindSelectionAndIcon(item: FileInfo, binding: ViewProvider, payload: Any) =
            when (binding) {
                is CardTextBinding -> with(binding) {
                    // Only a payload equal to Int 0 syncs the check mark. Any other payload, such
                    // as the 1 passed from bindItem, leaves it as it is.
                    if (payload == 0) card.isChecked = item.isSelected
                    icon.setImageDrawable(item.icon)
                }
                else -> Unit
            }
    }
}
