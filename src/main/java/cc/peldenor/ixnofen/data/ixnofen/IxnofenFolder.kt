package cc.peldenor.ixnofen.data.ixnofen

/** A cloud folder of the folder list (task 19); -1 is the root. */
data class IxnofenFolder(val folder_id: Long, val folder_name: String)
