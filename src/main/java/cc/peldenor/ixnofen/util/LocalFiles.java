package cc.peldenor.ixnofen.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cc.peldenor.ixnofen.IxnofenApplication;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.upload.FileInfo;

import java.io.File;
import java.util.Locale;
import kotlin.io.FilesKt;

/**
 * The app's mappings between shared-storage paths, files and
 * document URIs, and its file icons; the app's intents that open and share a local file (through
 * its FileProvider, authority "<package>.fileprovider").
 */
public final class LocalFiles {

    private static final String STORAGE_ROOT = "/storage/emulated/0/";

    private LocalFiles() {
    }

    /**
     * The upload entry of a file: its path's hash as id, name, path, length and extension.
     */
    public static FileInfo toFileInfo(File file) {
        return new FileInfo(file.getPath().hashCode(), file.getName(), file.getPath(), file.length(), FilesKt.getExtension(file), null);
    }

    /**
     * The existing file that the URI's path names: the path itself, or a tail of it (leading
     * segments such as a provider's root name dropped), alone or under the shared storage.
     */
    public static File fileOf(Uri uri) {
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
    public static Uri treeUriOf(String path) {
        String relative = path.startsWith(STORAGE_ROOT) ? path.substring(STORAGE_ROOT.length()) : "";
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + relative);
    }

    /**
     * A local file's icon: a folder icon for a folder, an apk's own icon, a small preview of an
     * image, otherwise the icon of its type.
     */
    public static Drawable fileIcon(Context context, String path, String extension) {
        if (new File(path).isDirectory()) {
            return ContextCompat.getDrawable(context, R.drawable.baseline_folder_24);
        }
        String type = extension == null ? "" : extension.toLowerCase(Locale.ROOT);
        if (type.equals("apk")) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
            if (info != null && info.applicationInfo != null) {
                info.applicationInfo.sourceDir = path;
                info.applicationInfo.publicSourceDir = path;
                return info.applicationInfo.loadIcon(packageManager);
            }
        } else if (type.equals("jpg") || type.equals("jpeg") || type.equals("png") || type.equals("webp")
                || type.equals("bmp") || type.equals("gif")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Decoded at about 128 pixels on the longer side.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 128);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        return typeIcon(context, extension);
    }

    /** The icon of a file type, by its extension (any case; null or unknown gives the plain file). */
    public static Drawable typeIcon(Context context, String extension) {
        int icon;
        switch (extension == null ? "" : extension.toLowerCase(Locale.ROOT)) {
            case "7z": icon = R.drawable.ic_7z; break;
            case "zip": icon = R.drawable.ic_zip; break;
            case "rar": icon = R.drawable.ic_rar; break;
            case "tar": case "gz": case "bz2": case "xz": icon = R.drawable.ic_archive; break;
            case "apk": icon = R.drawable.ic_apk; break;
            case "exe": case "msi": icon = R.drawable.ic_exe; break;
            case "jar": icon = R.drawable.ic_jar; break;
            case "img": case "iso": icon = R.drawable.ic_img; break;
            case "aac": icon = R.drawable.ic_aac; break;
            case "flac": icon = R.drawable.ic_flac; break;
            case "mp3": icon = R.drawable.ic_mp3; break;
            case "wav": case "ogg": case "m4a": case "amr": icon = R.drawable.ic_radio; break;
            case "mp4": icon = R.drawable.ic_mp4; break;
            case "mkv": case "avi": case "mov": case "flv": case "webm": case "3gp": icon = R.drawable.ic_video; break;
            case "jpg": case "jpeg": icon = R.drawable.ic_jpg; break;
            case "png": icon = R.drawable.ic_png; break;
            case "gif": icon = R.drawable.ic_gif; break;
            case "webp": case "bmp": case "heic": icon = R.drawable.ic_image; break;
            case "svg": icon = R.drawable.ic_svg; break;
            case "psd": icon = R.drawable.ic_psd; break;
            case "ai": icon = R.drawable.ic_ai; break;
            case "doc": icon = R.drawable.ic_doc; break;
            case "docx": case "wps": icon = R.drawable.ic_word; break;
            case "xls": case "xlsx": case "csv": icon = R.drawable.ic_xls; break;
            case "ppt": case "pptx": icon = R.drawable.ic_ppt; break;
            case "pdf": icon = R.drawable.ic_pdf; break;
            case "txt": case "log": icon = R.drawable.ic_txt; break;
            case "md": icon = R.drawable.ic_md; break;
            case "html": case "htm": icon = R.drawable.ic_html; break;
            case "xml": icon = R.drawable.ic_xml; break;
            case "json": icon = R.drawable.ic_json; break;
            case "java": icon = R.drawable.ic_java; break;
            case "kt": icon = R.drawable.ic_kotlin; break;
            case "sh": case "bat": icon = R.drawable.ic_shell; break;
            case "xmind": icon = R.drawable.ic_xmind; break;
            case "bak": icon = R.drawable.ic_backup; break;
            case "tmp": case "temp": icon = R.drawable.ic_temp; break;
            default: icon = R.drawable.ic_file; break;
        }
        return ContextCompat.getDrawable(context, icon);
    }

    /** Opens the file in the app the user picks for its type; false when the file is missing. */
    public static boolean openFile(File file) {
        if (!file.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUriOf(file), mimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        IxnofenApplication.appContext.startActivity(intent);
        return true;
    }

    /** The content URI that other apps may read the file through. */
    public static Uri contentUriOf(File file) {
        Context context = IxnofenApplication.appContext;
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** An intent (SEND and the like) that hands the file on as its stream. */
    public static Intent fileIntent(File file, String action) {
        Intent intent = new Intent(action);
        intent.putExtra(Intent.EXTRA_STREAM, contentUriOf(file));
        intent.setType(mimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** The local file of an upload: its path names the file, the name is the one shown for it. */
    public static File localFile(String path, String name) {
        return new File(path);
    }

    private static String mimeType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }
}
