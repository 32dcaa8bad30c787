/*
 * Holds the three navigation arguments for the file details dialog and rebuilds them from a
 * Bundle. fromBundle requires fileId and a non-null fileName, and defaults isFile to true when
 * absent. equals, hashCode and toString cover all three fields, so two instances with equal fields
 * are interchangeable.
 */
package app.file;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class FileDetailsDialogFragmentArgs implements NavArgs {

    public final String fileName;
    public final long fileId;
    public final boolean isFile;

    public FileDetailsDialogFragmentArgs(long fileId, String fileName, boolean isFile) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.isFile = isFile;
    }

    /**
     * Reads the keys written by the detail action of the file menu. It throws
     * IllegalArgumentException when fileId or fileName is missing, or when fileName is null.
     */
    public static final FileDetailsDialogFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so values in the bundle resolve against this
        // app's classes.
        bundle.setClassLoader(FileDetailsDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("fileId")) {
            throw new IllegalArgumentException("Required argument \"fileId\" is missing and does not have an android:defaultValue");
        }
        long fileId = bundle.getLong("fileId");
        if (!bundle.containsKey("fileName")) {
            throw new IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("fileName");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
        }
        // A bundle without isFile yields true, so an entry is treated as a file unless the flag
        // says otherwise.
        return new FileDetailsDialogFragmentArgs(fileId, name, bundle.containsKey("isFile") ? bundle.getBoolean("isFile") : true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileDetailsDialogFragmentArgs)) {
            return false;
        }
        FileDetailsDialogFragmentArgs otherArgs = (FileDetailsDialogFragmentArgs) other;
        return this.fileId == otherArgs.fileId && Intrinsics.areEqual(this.fileName, otherArgs.fileName) && this.isFile == otherArgs.isFile;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal arguments hash alike.
        return (this.isFile ? 1 : 0) + ((this.fileName.hashCode() + Long.hashCode(this.fileId) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "FileDetailsDialogFragmentArgs(fileId=" + this.fileId + ", fileName=" + this.fileName + ", isFile=" + this.isFile + ')';
    }
}
