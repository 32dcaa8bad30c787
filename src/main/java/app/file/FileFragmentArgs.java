/*
 * Holds the file screen's navigation arguments, an optional page and a folder name, and rebuilds
 * them from a Bundle. fromBundle tolerates missing keys: a missing page gives null and a missing
 * name gives a fixed default. equals, hashCode and toString all treat both fields as values that
 * may be null.
 */
package app.file;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class FileFragmentArgs implements NavArgs {
    public final IxnofenPage ixnofenPage;
    public final String name;

    public FileFragmentArgs(IxnofenPage ixnofenPage, String name) {
        this.ixnofenPage = ixnofenPage;
        this.name = name;
    }

    public static final FileFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(FileFragmentArgs.class.getClassLoader());
        IxnofenPage page;
        // An absent key leaves ixnofenPage null, and a present key holding null also yields null.
        if (bundle.containsKey("ixnofenPage")) {
            // This type check depends only on IxnofenPage itself, so it either passes for every
            // bundle or throws for every bundle that has the key.
            if (!Parcelable.class.isAssignableFrom(IxnofenPage.class)
                    && !Serializable.class.isAssignableFrom(IxnofenPage.class)) {
                throw new UnsupportedOperationException(IxnofenPage.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            page = (IxnofenPage) bundle.get("ixnofenPage");
        } else {
            page = null;
        }
        // Only an absent key gives the default; a present name key holding null yields null.
        String folderName = bundle.containsKey("name") ? bundle.getString("name") : "根目录";
        return new FileFragmentArgs(page, folderName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileFragmentArgs)) {
            return false;
        }
        FileFragmentArgs otherArgs = (FileFragmentArgs) other;
        IxnofenPage page = otherArgs.ixnofenPage;
        if (!Intrinsics.areEqual(ixnofenPage, page)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, otherArgs.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        IxnofenPage page = ixnofenPage;
        // The result is 31 * pageHash + nameHash, with 0 for a null field; for example, a null
        // page and a name hashing to 5 give 0 + 5 = 5.
        int hash = (page == null ? 0 : page.hashCode()) * 31;
        String name = this.name;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("FileFragmentArgs(ixnofenPage=")
                .append(ixnofenPage).append(", name=").append(name).append(')').toString();
    }
}
