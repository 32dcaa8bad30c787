package cc.peldenor.ixnofen.util;

import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.widget.Toast;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.documentfile.provider.DocumentFile;
import cc.peldenor.ixnofen.IxnofenApplication;

/**
 * The app's short toasts (shown with the application context), the menu helper that makes menu
 * icons visible, and the column reads of a document that the upload lists use.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        Toast.makeText(IxnofenApplication.appContext, text, Toast.LENGTH_SHORT).show();
    }

    /** A task's result value, shown as its text. */
    public static void showToast(Object value) {
        show(value == null ? null : value.toString());
    }

    public static void prepareMenu(Menu menu) {
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }

    /** "_size" is the document's length; "last_modified" its modification time. */
    public static long getLong(Context context, Uri uri, String column) {
        DocumentFile document = DocumentFile.fromSingleUri(context, uri);
        return "_size".equals(column) ? document.length() : document.lastModified();
    }

    /** "_display_name" is the document's name; "mime_type" its type. */
    public static String getString(Context context, Uri uri, String column) {
        DocumentFile document = DocumentFile.fromSingleUri(context, uri);
        return "_display_name".equals(column) ? document.getName() : document.getType();
    }
}
