package cc.peldenor.ixnofen.data.ixnofen

import android.graphics.drawable.Drawable

/**
 * A cloud file or folder: a listing entry, a recycle-bin row or a file of a shared folder. A folder
 * has no [icon] (the extension of a file); [id] is the file id of a file and the folder id of a folder.
 */
data class IxnofenFile(
    var name: String? = null,
    var name_all: String? = null,
    var fileId: Long = 0,
    var folderId: Long = 0,
    var icon: String? = null,
    var time: String? = null,
    var size: String? = null,
    var downloadCount: Int = 0,
    var describe: String? = null,
    var fid: String? = null
) {
    @Transient
    var iconDrawable: Drawable? = null

    @Transient
    var isSelected = false

    val isFile: Boolean get() = icon != null

    val isFolder: Boolean get() = icon == null

    val id: Long get() = if (isFile) fileId else folderId

    val fileName: String get() = name_all ?: name ?: ""
}
