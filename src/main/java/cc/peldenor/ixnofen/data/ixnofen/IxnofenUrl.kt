package cc.peldenor.ixnofen.data.ixnofen

/** The share link of a file or folder, its password (on when [hasPwd] is 1) and its description. */
data class IxnofenUrl(val url: String, val pwd: String?, val hasPwd: Int, val describe: String?)
