/*
 * Rebuilds the dialog's navigation arguments from a Bundle: fromBundle reads an optional array of
 * share files under the "files" key and wraps it in this class.
 */
package analyze

import android.os.Bundle
import androidx.navigation.NavArgs
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile

data class AnalyzeFileDialogFragmentArgs(
  val files: Array<IxnofenShareFile>?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnalyzeFileDialogFragmentArgs {
      // Needed so IxnofenShareFile parcelables can be unmarshalled from the bundle.
      bundle.classLoader = AnalyzeFileDialogFragmentArgs::class.java.classLoader
      var __files: Array<IxnofenShareFile>? = null
      // A missing key or a null array leaves files null; otherwise each parcelable is cast into a
      // new typed array, so any element of another type throws ClassCastException.
      if (bundle.containsKey("files")) {
        val __array = bundle.getParcelableArray("files")
        if (__array != null) {
          @Suppress("UNCHECKED_CAST")
          __files = Array(__array.size) { __array[it] as IxnofenShareFile }
        }
      }
      return AnalyzeFileDialogFragmentArgs(files = __files)
    }
  }
}
