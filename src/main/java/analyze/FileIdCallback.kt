package analyze

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile

/**
 * The details callback handed to the share analysis of one entry of a shared folder: the entry's
 * own file id, which the folder listing lacks, is taken from the analysed page. [type] is 0 when
 * the entry is one of a batch, 1 when downloaded alone.
 */
class FileIdCallback(private val file: IxnofenFile, private val type: Int) : (IxnofenFile) -> Unit {
    override fun invoke(info: IxnofenFile) {
        file.fileId = info.fileId
    }
}
