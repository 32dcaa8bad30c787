package app.navigation

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import androidx.fragment.app.Fragment
import cc.peldenor.ixnofen.util.LocalFiles
import kotlin.jvm.internal.Ref

/**
 * The details callback of a file link's analysis: the file is kept in [holder] for the download,
 * and the link's row and the download prompt get its name, type icon and size/time line.
 * [kind] is the compiler's lambda number (1).
 */
class ShareFileAnalyzerLambda(
    private val share: IxnofenShareFile,
    private val fragment: Fragment,
    private val holder: Ref.ObjectRef<IxnofenFile>,
    private val kind: Int
) : (IxnofenFile) -> Unit {
    override fun invoke(file: IxnofenFile) {
        holder.element = file
        share.name = file.name_all
        share.extension = file.icon
        share.desc = "${file.time} - ${file.size}"
        share.icon = LocalFiles.typeIcon(fragment.requireContext(), file.icon)
    }
}
