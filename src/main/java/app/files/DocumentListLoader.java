/*
 * Builds the entries for a document tree's direct children as a coroutine body. invokeSuspend
 * reads each child's display name, MIME type, modification time and size through its content URI,
 * and turns each child into a FileInfo. Each entry is marked selected when the view model's
 * selected collection contains it, and the result is returned sorted by FileComparator.NAME_ORDER.
 * invoke makes a fresh copy bound to the given continuation and runs it, so every run uses the
 * same captured context, tree and view model.
 */
package app.files;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.upload.FileInfo;
import androidx.documentfile.provider.DocumentFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.util.ToastUtil;
import app.filelist.ComparatorAdapter;
import app.filelist.FileComparator;
import app.filelist.RelativeDateFormat;
import app.filelist.SizeFormat;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;

public final class DocumentListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final DocumentFile tree;
    public final AndroidDataViewModel selection;

    public DocumentListLoader(Context context, DocumentFile tree, AndroidDataViewModel selectionViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.tree = tree;
        this.selection = selectionViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DocumentListLoader) create((CoroutineScope)
                scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DocumentListLoader(this.context, this.tree, this.selection, continuation);
    }

    @Override
    public final Object invokeSuspend(Object resultState) {
        // Rethrows if the value this body resumes with is a failure; a run started through invoke
        // resumes with Unit, so nothing is thrown there.
        ResultKt.throwOnFailure(resultState);
        Drawable drawable =
                ContextCompat.getDrawable(this.context, R.drawable.baseline_folder_24);
        // The tree's direct children, each listed as one entry.
        DocumentFile[] documents = this.tree.listFiles();
        AndroidDataViewModel selection = this.selection;
        ArrayList infos = new ArrayList<>(documents.length);
        for (DocumentFile document : documents) {
            String documentId = DocumentsContract.getDocumentId(document.getUri());
            long modifiedTime = ToastUtil.getLong(this.context, document.getUri(), "last_modified");
            // The id is the int hash of the document id widened to long, so two documents whose
            // ids collide share an id.
            long id = documentId.hashCode();
            String name = ToastUtil.getString(this.context, document.getUri(), "_display_name");
            // A child with no display name throws here and ends the whole listing rather than
            // being skipped.
            Intrinsics.checkNotNull(name);
            String itemUri = document.getUri().toString();
            Intrinsics.checkNotNullExpressionValue(itemUri, "contentUri.toString()");
            FileInfo info =
                    new FileInfo(id, name, itemUri, 0, null, null);
            String mimeType = ToastUtil.getString(this.context, document.getUri(), "mime_type");
            // A directory's MIME type is passed as null, so its extension is null; for other types
            // the platform map gives, for example, "pdf" for "application/pdf", or null when the
            // type is unknown.
            String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType("vnd.android.document/directory".equals(mimeType) ? null : mimeType);
            String mimeType2 = ToastUtil.getString(this.context, document.getUri(), "mime_type");
            // A missing or empty MIME type is also handled as a directory, so such a child gets a
            // path and the folder icon but no size or extension.
            if ("vnd.android.document/directory".equals(mimeType2) || TextUtils.isEmpty(mimeType2)) {
                // Directory: map the document id ("primary:Android/data/x") to a path under primary
                // storage, e.g. "/storage/emulated/0/Android/data/x".
                String relativePath = documentId.substring(documentId.indexOf(':') + 1);
                // If the id has no ':' then indexOf returns -1 and the whole id is kept, so "x"
                // becomes "/storage/emulated/0/x".
                info.setPath("/storage/emulated/0/".concat(relativePath));
                info.setFileDesc(RelativeDateFormat.formatRelative(modifiedTime));
                info.setIcon(drawable);
            } else {
                // Only non-directory entries have setFileLength called, with the size read from
                // the provider.
                info.setFileLength(ToastUtil.getLong(this.context, document.getUri(), "_size"));
                // The description reads "<formatted size> - <relative date>".
                info.setFileDesc(SizeFormat.formatSize(info.getFileLength()) + " - " + RelativeDateFormat.formatRelative(modifiedTime));
                info.setExtension(extensionFromMimeType);
            }
            info.setSelected(selection.selected.contains(info));
            infos.add(info);
        }
        // Returns a new sorted list built after every child has been added.
        return CollectionsKt.sortedWith(infos, new ComparatorAdapter(FileComparator.NAME_ORDER, 0));
    }
}
