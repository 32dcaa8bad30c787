/*
 * Lists IxnofenFile entries: items with an icon use the file row layout, and items without one use
 * the folder row layout. Filtering matches on fileName, and rows show name_all or name. Every
 * bind, full or payload-only, first copies isSelected onto the card root, and a payload bind does
 * nothing more. The two listener helpers wrap three-argument lambdas into the ItemClickListener
 * and FileItemActions forms taken by the base class's setters.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cc.peldenor.ixnofen.databinding.FileItemBinding
import cc.peldenor.ixnofen.databinding.FolderItemBinding
import app.view.ViewProvider
import cc.peldenor.ixnofen.app.actions.ItemClickListener
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import com.google.android.material.card.MaterialCardView
import files.FileItemActions

/**
 * 蓝奏云文件的列表适配器：文件用 [FileItemBinding]，文件夹用 [FolderItemBinding]。
 */
class IxnofenFileAdapter(list: ArrayList<IxnofenFile>) : FilterableListAdapter(list) {

    /**
     * The match ignores case, and an empty tag matches every file.
     */
    override fun filterMatches(tag: String, item: Any): Boolean =
        (item as IxnofenFile).fileName.lowercase()
            .contains(tag.lowercase())

    // 0：文件，1：文件夹（没有图标）
    override fun getDataType(item: Any): Int =
        if ((item as IxnofenFile).icon == null) 1 else 0

    override fun bindItem(item: Any, binding: ViewProvider) {
        item as IxnofenFile
        // The root view of both layouts must be a MaterialCardView, or the cast in bindCheckState
        // throws.
        bindCheckState(item, binding, 1)
        when (binding) {
            is FileItemBinding -> with(binding) {
                icon.setImageDrawable(item.iconDrawable)
                name.text = item.name_all
                // For example, size "1.2 M" and downloadCount 5 give "<time> - 1.2 M - 5下载".
                description.text = "%s - %s - %s下载".format(
                    item.time, item.size, item.downloadCount
                )
            }
            is FolderItemBinding -> with(binding) {
                name.text = item.name
                description.run {
                    // A null or empty describe hides the description line entirely.
                    visibility = if (item.describe.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
                    text = item.describe
                }
            }
        }
    }

    /**
     * Only the checked state is re-synced, and the payload value itself is never consulted.
     */
    override fun bindItemWithPayload(item: Any, binding: ViewProvider, payload: Any) =
        bindCheckState(item as IxnofenFile, binding, payload)

    override fun createItemHolder(recyclerView: RecyclerView, layout: Int): ViewProvider {
        val layoutInflater = LayoutInflater.from(recyclerView.context)
        return when (layout) {
            0 -> FileItemBinding.inflate(layoutInflater, recyclerView)
            // getDataType yields only 0 or 1, so this throw is reached only if a layout value
            // comes from elsewhere.
            1 -> FolderItemBinding.inflate(layoutInflater, recyclerView)
            else -> throw IllegalStateException()
        }
    }

    /** A row click given as (adapter, row view, position), the form the recycle bin sets. */
    fun setOnItemClickListener(listener: (FilterableListAdapter, View?, Int) -> Unit) =
        setOnItemClickListener(ItemClickListener { position, binding, _ -> listener(this, binding.root, position) })

    /** A long press given as (adapter, row view, position), answering whether it was used. */
    fun setOnItemLongClickListener(listener: (FilterableListAdapter, View?, Int) -> Boolean) =
        setOnItemLongClickListener(object : FileItemActions {
            // The recycle bin's: any mode other than 0 (shared folder) and 1 (file list).
            override val mode = 2

            // A long press hands the position and the row's root view to the lambda.
            override fun handleFileSelect(position: Int, holder: ViewProvider, item: IxnofenFile) {
                listener(this@IxnofenFileAdapter, holder.root, position)
            }
        })

    companion object {
        // The checked state always follows item.isSelected, whatever payload is passed.
        @JvmStatic
        fun bindCheckState(item: IxnofenFile, binding: ViewProvider, payload: Any) {
            (binding.root as MaterialCardView).isChecked = item.isSelected
        }
    }
}
