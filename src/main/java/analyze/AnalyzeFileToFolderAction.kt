/*
 * Carries an IxnofenShareFile as the "share" argument when navigating from the file-analysis
 * dialog to the folder-analysis dialog. FileDownloadPrompt creates it when file access fails.
 */
package analyze

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import java.io.Serializable

/** 从文件解析弹窗跳转到文件夹解析弹窗 */
data class AnalyzeFileToFolderAction(
    val share: IxnofenShareFile
) : NavDirections {
    override val actionId: Int = R.id.action_analyzeFileDialogFragment_to_analyzeFolderDialogFragment

    /**
     * A new Bundle is built each time this property is read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The Parcelable check runs first, so a type that implements both interfaces is
                // stored as a Parcelable.
                Parcelable::class.java.isAssignableFrom(IxnofenShareFile::class.java) -> {
                    this.putParcelable("share", share as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(IxnofenShareFile::class.java) -> {
                    this.putSerializable("share", share as Serializable)
                }
                else -> {
                    // Reached only when the type implements neither interface.
                    throw UnsupportedOperationException(IxnofenShareFile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

    override fun toString(): String =
        "ActionAnalyzeFileDialogFragmentToAnalyzeFolderDialogFragment(share=$share)"
}
