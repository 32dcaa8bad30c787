/*
 * Navigation arguments holding a folder path and a display name, read from a Bundle with fixed
 * defaults for absent keys and compared by value on both fields.
 */
package app.files;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFileFragmentArgs implements NavArgs {
    public final String path;
    public final String name;

    public LocalFileFragmentArgs(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public static final LocalFileFragmentArgs fromBundle(Bundle bundle) {
        String folderPath;
        String folderName;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(LocalFileFragmentArgs.class.getClassLoader());
        // A key that is present but maps to null is rejected with an exception, while an absent
        // key takes the default; for example, an empty bundle yields path /storage/emulated/0 and
        // the default name.
        if (bundle.containsKey("path")) {
            folderPath = bundle.getString("path");
            if (folderPath == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
        } else {
            folderPath = "/storage/emulated/0";
        }
        if (bundle.containsKey("name")) {
            folderName = bundle.getString("name");
            if (folderName == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            folderName = "根目录";
        }
        return new LocalFileFragmentArgs(folderPath, folderName);
    }

    /**
     * Combines both fields with the multiplier 31, matching equals, which compares path and name;
     * two args with the same path and name hash alike.
     */
    public final int hashCode() {
        return (this.path.hashCode() * 31) + this.name.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalFileFragmentArgs)) {
            return false;
        }
        LocalFileFragmentArgs localFileFragmentArgs = (LocalFileFragmentArgs) other;
        if (!Intrinsics.areEqual(this.path, localFileFragmentArgs.path)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, localFileFragmentArgs.name);
    }

    /**
     * Produces text like LocalFileFragmentArgs(path=/storage/emulated/0, name=...), with both
     * fields in declaration order.
     */
    public final String toString() {
        return new StringBuilder("LocalFileFragmentArgs(path=").append(this.path).append(", name=").append(this.name).append(')').toString();
    }
}
