package analyze

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile

/** The argument of the shared-folder dialog: the share link of the folder ("share"). */
data class AnalyzeFolderDialogFragmentArgs(val share: IxnofenShareFile) : NavArgs {

    /** The share link under the names the dialog and its downloads read it by. */
    val file: IxnofenShareFile get() = share
    val shareFile: IxnofenShareFile get() = share

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnalyzeFolderDialogFragmentArgs {
            bundle.classLoader = AnalyzeFolderDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("share")) {
                throw IllegalArgumentException("Required argument \"share\" is missing and does not have an android:defaultValue")
            }
            val share = bundle.getParcelable<Parcelable>("share") as IxnofenShareFile?
                ?: throw IllegalArgumentException("Argument \"share\" is marked as non-null but was passed a null value.")
            return AnalyzeFolderDialogFragmentArgs(share)
        }
    }
}
