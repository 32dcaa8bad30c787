/*
 * Holds the move-file dialog's required arguments: the page and the ids of the files to move.
 * fromBundle requires both keys to exist and hold non-null values and throws
 * IllegalArgumentException otherwise, so every instance built through it has both fields set. The
 * checks run in order, page first and then ids, so a bundle missing both reports only the page.
 */
package app.file;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage;

import java.io.Serializable;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class MoveFileDialogFragmentArgs implements NavArgs {
    public final long[] fileIds;
    public final IxnofenPage ixnofenPage;

    public MoveFileDialogFragmentArgs(IxnofenPage ixnofenPage, long[] fileIds) {
        this.ixnofenPage = ixnofenPage;
        this.fileIds = fileIds;
    }

    public static final MoveFileDialogFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be set before reading ixnofenPage, or the Parcelable inside the
        // bundle cannot be unmarshalled.
        bundle.setClassLoader(MoveFileDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("ixnofenPage")) {
            throw new IllegalArgumentException("Required argument \"ixnofenPage\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(IxnofenPage.class)
                && !Serializable.class.isAssignableFrom(IxnofenPage.class)) {
            throw new UnsupportedOperationException(IxnofenPage.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        IxnofenPage page = (IxnofenPage) bundle.get("ixnofenPage");
        if (page == null) {
            throw new IllegalArgumentException("Argument \"ixnofenPage\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("fileIds")) {
            throw new IllegalArgumentException("Required argument \"fileIds\" is missing and does not have an android:defaultValue");
        }
        // An empty array is accepted; only an absent key or a null value is rejected.
        long[] ids = bundle.getLongArray("fileIds");
        if (ids == null) {
            throw new IllegalArgumentException("Argument \"fileIds\" is marked as non-null but was passed a null value.");
        }
        return new MoveFileDialogFragmentArgs(page, ids);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveFileDialogFragmentArgs)) {
            return false;
        }
        MoveFileDialogFragmentArgs otherArgs = (MoveFileDialogFragmentArgs) other;
        IxnofenPage page = otherArgs.ixnofenPage;
        if (!Intrinsics.areEqual(ixnofenPage, page)) {
            return false;
        }
        // For arrays, equals means reference identity, so two instances holding equal ids in
        // different arrays are unequal even though hashCode hashes the contents and gives both the
        // same value.
        if (!Intrinsics.areEqual(fileIds, otherArgs.fileIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // ixnofenPage is dereferenced without a null check. Only fromBundle guarantees it is
        // non-null, so direct construction must pass a value. Example: page hash 1 and empty
        // fileIds give 31 + 1 = 32.
        int hash = ixnofenPage.hashCode() * 31;
        return Arrays.hashCode(fileIds) + hash;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the ids, for example [3, 7], instead of the array's identity.
        return "MoveFileDialogFragmentArgs(ixnofenPage=" + ixnofenPage + ", fileIds=" + Arrays.toString(fileIds)
                + ")";
    }
}
