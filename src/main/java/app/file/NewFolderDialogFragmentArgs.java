/*
 * Holds the single navigation argument folderId for a new-folder dialog, which fromBundle reads
 * from a Bundle. Equality, hashing and the string form depend only on that id.
 */
package app.file;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class NewFolderDialogFragmentArgs implements NavArgs {
    public final long folderId;

    public NewFolderDialogFragmentArgs(long folderId) {
        this.folderId = folderId;
    }

    public static final NewFolderDialogFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(NewFolderDialogFragmentArgs.class.getClassLoader());
        // A missing key throws instead of falling back to 0, so callers must always put folderId.
        if (bundle.containsKey("folderId")) {
            long folderId = bundle.getLong("folderId");
            return new NewFolderDialogFragmentArgs(folderId);
        } else {
            throw new IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewFolderDialogFragmentArgs)) {
            return false;
        } else {
            NewFolderDialogFragmentArgs that = (NewFolderDialogFragmentArgs)other;
            return this.folderId == that.folderId;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the high and low 32 bits, so equal ids hash equally. Example: an id of 5 hashes to
        // 5.
        return Long.hashCode(this.folderId);
    }

    @Override
    public final String toString() {
        return "NewFolderDialogFragmentArgs(folderId=" + this.folderId + ')';
    }

}
