/*
 * Navigation directions carrying a page and an array of file ids to the move-file dialog action.
 * Each read of arguments builds a fresh Bundle under the keys "ixnofenPage" and "fileIds".
 */
package app.file

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cc.peldenor.ixnofen.R
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import java.io.Serializable

data class ActionFileFragmentToMoveFileDialogFragment(
    val ixnofenPage: IxnofenPage,
    val fileIds: LongArray,
) : NavDirections {
    override val actionId: Int = R.id.action_fileFragment_to_moveFileDialogFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, so Parcelable wins when the page type
            // implements both; with neither, building the Bundle throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(IxnofenPage::class.java)) {
                putParcelable("ixnofenPage", this@ActionFileFragmentToMoveFileDialogFragment.ixnofenPage as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IxnofenPage::class.java)) {
                putSerializable("ixnofenPage", this@ActionFileFragmentToMoveFileDialogFragment.ixnofenPage as Serializable)
            } else {
                throw UnsupportedOperationException(IxnofenPage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putLongArray("fileIds", this@ActionFileFragmentToMoveFileDialogFragment.fileIds)
        }
}
