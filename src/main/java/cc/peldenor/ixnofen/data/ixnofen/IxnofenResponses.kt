package cc.peldenor.ixnofen.data.ixnofen

// The JSON replies of the drive server; the property names are the JSON keys. Success is status 1.

/** A doupload.php task's reply: [info] is the server's message. */
data class IxnofenSimpleResponse(val status: Int, val info: String)

/** The share info of a file (task 22) or folder (task 18). */
data class IxnofenUrlResponse(val status: Int, val info: IxnofenUrl)

/** The user's folders (task 19). */
data class IxnofenFolderResponse(val status: Int, val folders: MutableList<IxnofenFolder>)

/** One page of a folder's listing: its sub-folders and files, as [IxnofenFile]s. */
data class IxnofenFileResponse(val status: Int, val info: String?, val files: List<IxnofenFile>?)

/** One page of a shared folder (filemoreajax.php). */
data class IxnofenAnalyzingFileResponse(val status: Int, val info: String, val files: List<IxnofenShareFolderFile>)

/** A file of a shared folder as filemoreajax.php lists it; [id] is its share id. */
data class IxnofenShareFolderFile(var name_all: String, var extension: String, val time: String, val size: String, val id: String)

/** The direct link of a shared file (ajaxm.php): `dom + "/file/" + url`; else [info] says why not. */
data class IxnofenDownloadUrlResponse(val status: Int, val info: String?, val dom: String?, val url: String?)

/** An upload's reply (html5up.php): the new file's share id, or in [info] why it failed. */
data class IxnofenUploadResponse(val status: Int, val info: String, val encryptId: String?)
