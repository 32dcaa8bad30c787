package app.file;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import app.text.TextJoiner;
import app.util.FileUtils;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage;

import java.io.Serializable;

/**
 * Navigation arguments for the file list; both values are optional.
 */
public final class FileFragmentArgs implements NavArgs {
    public final IxnofenPage ixnofenPage;
    public final String name;

    public FileFragmentArgs(IxnofenPage ixnofenPage, String name) {
        this.ixnofenPage = ixnofenPage;
        this.name = name;
    }

    public static final FileFragmentArgs fromBundle(Bundle bundle) {
        FileUtils.checkNotNullParameter("bundle", bundle);
        bundle.setClassLoader(FileFragmentArgs.class.getClassLoader());
        IxnofenPage page;
        // An absent key leaves ixnofenPage null, and a present key holding null also yields null.
        if (bundle.containsKey("ixnofenPage")) {
            if (!Parcelable.class.isAssignableFrom(IxnofenPage.class)
                    && !Serializable.class.isAssignableFrom(IxnofenPage.class)) {
                throw new UnsupportedOperationException(IxnofenPage.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            page = (IxnofenPage) bundle.get("ixnofenPage");
        } else {
            page = null;
        }
        // The default applies only when the key is absent; a key present with a null value leaves
        // name null.
        String s = bundle.containsKey("name") ? bundle.getString("name") : "根目录";
        return new FileFragmentArgs(page, s);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileFragmentArgs)) {
            return false;
        }
        FileFragmentArgs other = (FileFragmentArgs) o;
        IxnofenPage page = other.ixnofenPage;
        if (!FileUtils.areEqual(ixnofenPage, page)) {
            return false;
        }
        if (!FileUtils.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        IxnofenPage page = ixnofenPage;
        int i = (page == null ? 0 : page.hashCode()) * 31;
        String name = this.name;
        return i + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return TextJoiner.appendValue(new StringBuilder("FileFragmentArgs(ixnofenPage=")
                .append(ixnofenPage).append(", name="), name, ')');
    }
}
