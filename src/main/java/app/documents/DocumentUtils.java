package app.documents;

import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * The document id of a documents-provider URI.
 */
public final class DocumentUtils {

    private DocumentUtils() {
    }

    public static String getDocumentId(Uri uri) {
        return DocumentsContract.getDocumentId(uri);
    }
}
