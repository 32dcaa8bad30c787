package app.files;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.upload.FileInfo;
import com.google.android.material.internal.ResultKt;
import com.google.android.material.textfield.Request;
import compat.ContextCompat;
import coroutines.Continuation;
import documents.UriRequest;
import app.eventloop.CoroutineScope;
import app.eventloop.ToastUtil;
import app.files2.ComparatorAdapter;
import app.files2.FileComparator;
import app.files2.RelativeDateFormat;
import app.files2.SizeFormat;
import functions.FileCallback2;
import intrinsics.FileUtils;
import app.coroutine.internal.SuspendLambda;
import state.CoroutineState;
import stdlib.CollectionsKt;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the children of a document tree URI as FileInfo entries, sorted by NAME_ORDER, and returns
 * that sorted list.
 */
public final class DocumentListLoader extends SuspendLambda implements FileCallback2 {
    public final Context context;
    public final Request request;
    public final SelectionViewModel selection;

    public DocumentListLoader(Context context, Request request, SelectionViewModel selectionViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.request = request;
        this.selection = selectionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocumentListLoader) create((CoroutineScope)
                obj, (Continuation) obj2)).invokeSuspend(CoroutineState.SUCCESS);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocumentListLoader(this.context, this.request, this.selection, continuation);
    }

    @Override
    public final Object invokeSuspend(Object resultState) {
        ResultKt.throwOnFailure(resultState);
        Drawable drawable =
                ContextCompat.getDrawable(this.context, R.drawable.baseline_folder_24);
        Request request = this.request;
        UriRequest uriRequest =
                (UriRequest) request;
        // Type 0 requests are refused; only tree requests can be listed here.
        if (uriRequest.type == 0) {
            throw new UnsupportedOperationException();
        }
        List<Uri> arrayList = new ArrayList<>();
        Context context = uriRequest.context;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = uriRequest.uri;
        Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        Cursor cursor = null;
        try {
            // Any failure, including a null cursor, ends collection and keeps the children
            // gathered so far. The cursor is still closed.
            cursor = contentResolver.query(buildChildDocumentsUriUsingTree, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
                arrayList.add(DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)));
            }
        } catch (Exception e) {
            e.toString();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Object[] req = arrayList.toArray(new Uri[0]);
        Request[] requestArr = new Request[req.length];
        for (int i = 0; i < req.length; i++) {
            // Each child gets its own request with type 1, built from the tree URI and the child's
            // document id.
            requestArr[i] = new UriRequest(context, (Uri) req[i], 1);
        }
        SelectionViewModel selection = this.selection;
        ArrayList arrayList2 = new ArrayList<>(requestArr.length);
        for (Request request2 : requestArr) {
            UriRequest uriRequest2 = (UriRequest) request2;
            String documentId = DocumentsContract.getDocumentId(uriRequest2.uri);
            long modifiedTime = ToastUtil.getLong(uriRequest2.context, uriRequest2.uri, "last_modified");
            // The id is the document id's hash, so two different ids can share one.
            long documentId2 = (long) documentId.hashCode();
            String string = ToastUtil.getString(uriRequest2.context, uriRequest2.uri, "_display_name");
            FileUtils.checkNotNull(string);
            UriRequest request4 =
                    (UriRequest) request2;
            String itemUri = request4.uri.toString();
            FileUtils.checkNotNullExpressionValue("contentUri.toString()", itemUri);
            FileInfo info =
                    new FileInfo(documentId2, string, itemUri, 0, null, null, 56, null);
            String mimeType = ToastUtil.getString(request4.context, request4.uri, "mime_type");
            // The directory MIME type is passed as null, so only regular files look up an
            // extension.
            String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType("vnd.android.document/directory".equals(mimeType) ? null : mimeType);
            String mimeType2 = ToastUtil.getString(request4.context, request4.uri, "mime_type");
            // An empty or missing MIME type counts as a directory too.
            if ("vnd.android.document/directory".equals(mimeType2) || TextUtils.isEmpty(mimeType2)) {
                // Directory: map the encoded document URI to a path under primary storage
                String itemUri2 = request4.uri.toString();
                FileUtils.checkNotNullExpressionValue("toString()", itemUri2);
                // This keeps the text after the first "%3A" at or past index 6. The index assumes
                // the URI has a scheme before that point.
                String substring = itemUri2.substring(StringUtils.indexOf(itemUri2, "%3A", 6) + 3);
                FileUtils.checkNotNullExpressionValue("this as java.lang.String).substring(startIndex)", substring);
                // For example, a remaining "Docs%2FA" becomes "/storage/emulated/0/Docs/A".
                info.setPath("/storage/emulated/0/".concat(StringUtils.replace(substring, "%2F", "/")));
                info.setFileDesc(RelativeDateFormat.formatRelative(modifiedTime));
                info.setIcon(drawable);
            } else {
                info.setFileLength(ToastUtil.getLong(request4.context, request4.uri, "_size"));
                // Files show size, " - ", then relative time; directories show only the relative
                // time.
                info.setFileDesc(SizeFormat.formatSize(info.getFileLength()) + " - " + RelativeDateFormat.formatRelative(modifiedTime));
                info.setExtension(extensionFromMimeType);
            }
            // Selection is checked for files and directories alike, after every field is set.
            info.setSelected(selection.selected.contains(info));
            arrayList2.add(info);
        }
        // The result is a new sorted list; the unsorted one is discarded.
        return CollectionsKt.sortedWith(arrayList2, new ComparatorAdapter(FileComparator.NAME_ORDER, 0));
    }
}
