/*
 * Navigation arguments for the upload dialog, rebuilt from a Bundle: whether the files came from
 * outside the app, and an optional array of picked files.
 */
package app.files

import android.os.Bundle
import androidx.navigation.NavArgs
import cc.peldenor.ixnofen.data.upload.FileInfo

data class UploadFileDialogFragmentArgs(val external: Boolean = false, val files: Array<FileInfo>? = null) :
    NavArgs {
    /** The files picked in the app (not [external]) leave the selection once they are sent. */
    val removeOnUpload: Boolean get() = !external

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadFileDialogFragmentArgs {
            // Sets the class loader so the parcelable FileInfo entries can be unmarshalled.
            bundle.classLoader = UploadFileDialogFragmentArgs::class.java.classLoader
            val __external : Boolean
            // A missing key falls back to the same default as the constructor.
            if (bundle.containsKey("external")) {
                __external = bundle.getBoolean("external")
            } else {
                __external = false
            }
            val __files : Array<FileInfo>?
            if (bundle.containsKey("files")) {
                val bundleExtra = bundle.getParcelableArray("files")
                if (bundleExtra != null) {
                    // Each element is cast to FileInfo, and an element of another type throws
                    // ClassCastException.
                    __files = Array(bundleExtra.size) { i -> bundleExtra[i] as FileInfo}
                } else {
                    __files = null
                }
            } else {
                __files = null
            }
            return UploadFileDialogFragmentArgs(__external, __files)
        }
    }
}
