package com.bumptech.glide;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;

/**
 * The owner's lifecycle scope, and the app's mappings between shared-storage paths, files and
 * document URIs.
 */
public final class I1I1II111ll_2 {

    private static final String STORAGE_ROOT = "/storage/emulated/0/";

    private I1I1II111ll_2() {
    }

    public static LifecycleCoroutineScope Il1l11IIl1llIllIlll(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * The existing file that the URI's path names: the path itself, or a tail of it (leading
     * segments such as a provider's root name dropped), alone or under the shared storage.
     */
    public static File lIIl11l1II1l111(Uri uri) {
        String path = uri.getPath();
        while (path != null && !path.isEmpty()) {
            File file = new File(path);
            if (file.isFile()) {
                return file;
            }
            file = new File(Environment.getExternalStorageDirectory(), path);
            if (file.isFile()) {
                return file;
            }
            int next = path.indexOf('/', 1);
            path = next == -1 ? null : path.substring(next);
        }
        return null;
    }

    /**
     * The external-storage tree URI of a path on the shared storage, e.g.
     * "/storage/emulated/0/Android/data/x" gives the tree "primary:Android/data/x".
     */
    public static Uri lIl11I1lIl1IIll(String path) {
        String relative = path.startsWith(STORAGE_ROOT) ? path.substring(STORAGE_ROOT.length()) : "";
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + relative);
    }
}
