package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import cc.peldenor.ixnofen.IxnofenApplication;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * The owner's lifecycle scope, and the app's mappings between shared-storage paths, files and
 * document URIs; the app's intents that open and share a local file (through its FileProvider,
 * authority "<package>.fileprovider").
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

    /** Opens the file in the app the user picks for its type; false when the file is missing. */
    public static boolean lllIIl1111I(File file) {
        if (!file.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(IIlIlII1ll11Il1(file), mimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        IxnofenApplication.appContext.startActivity(intent);
        return true;
    }

    /** The content URI that other apps may read the file through. */
    public static Uri IIlIlII1ll11Il1(File file) {
        Context context = IxnofenApplication.appContext;
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** An intent (SEND and the like) that hands the file on as its stream. */
    public static Intent lII1llIlllI1II11(File file, String action) {
        Intent intent = new Intent(action);
        intent.putExtra(Intent.EXTRA_STREAM, IIlIlII1ll11Il1(file));
        intent.setType(mimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** The local file of an upload: its path names the file, the name is the one shown for it. */
    public static File llI1lIlII1llll11(String path, String name) {
        return new File(path);
    }

    private static String mimeType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file).toLowerCase());
        return type != null ? type : "*/*";
    }
}
