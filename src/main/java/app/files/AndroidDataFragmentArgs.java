package app.files;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidDataFragmentArgs implements NavArgs {

    public final String path;
    public final String name;

    public AndroidDataFragmentArgs(String string, String string2) {
        this.path = string;
        this.name = string2;
    }

    /**
     * Requires "path". A present but null "path" or "name" throws. An absent "name" falls back to
     * the default below.
     */
    public static final AndroidDataFragmentArgs fromBundle(Bundle bundle) {
        AndroidDataFragmentArgs args;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading so stored values are unparcelled with this class's loader.
        bundle.setClassLoader(AndroidDataFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("path")) {
            String string = bundle.getString("path");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
            // Default used only when the bundle has no "name" key.
            String string2 = "上传文件";
            if (bundle.containsKey("name")) {
                string2 = bundle.getString("name");
                if (string2 == null) {
                    throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
                }
            }
            args = new AndroidDataFragmentArgs(string, string2);
            return args;
        }
        throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AndroidDataFragmentArgs)) {
            return false;
        }
        AndroidDataFragmentArgs other = (AndroidDataFragmentArgs) object;
        // Compares field by field, so equal args also give equal hash codes.
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes both fields are non-null. fromBundle guarantees this, but the public constructor
        // does not check it.
        int i = this.path.hashCode() * 31;
        String string = this.name;
        return i + string.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AndroidDataFragmentArgs(path=");
        stringBuilder.append(this.path);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
