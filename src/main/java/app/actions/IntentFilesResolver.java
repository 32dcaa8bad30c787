/*
 * Coroutine body that turns an incoming Intent into a list of local file infos. It first collects
 * URIs: the Intent's data URI alone when present, and otherwise every clip item that has a URI. It
 * then maps each URI to a filesystem path through its scheme or document-provider authority, with
 * a content-resolver query and a raw-path fallback behind them. A path naming a file yields one
 * entry, and a directory yields its direct child files only. invoke always builds a fresh instance
 * through create before running invokeSuspend, which has no suspension point and so finishes in
 * one call.
 */
package app.actions;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import cc.peldenor.ixnofen.util.LocalFiles;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import cc.peldenor.ixnofen.IxnofenApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class IntentFilesResolver extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The source Intent; create copies it into each new instance, so every run reads the same
     * Intent.
     */
    public final Intent intent;

    public IntentFilesResolver(final Intent intent, final Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // The scope argument is not used by the body; a new instance tied to completion is created
        // and started with Unit.
        return ((IntentFilesResolver) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new IntentFilesResolver(this.intent, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final Intent intent = this.intent;
        Intrinsics.checkNotNullParameter(intent, "<this>");
        final Uri data = intent.getData();
        ArrayList files = null;
        ClipData clipData;
        ArrayList uris;
        // When there is neither a data URI nor any clip item, uris stays null and the method
        // returns null instead of an empty list.
        if (data == null && ((clipData = intent.getClipData()) == null || clipData.getItemCount() == 0)) {
            uris = null;
        } else {
            uris = new ArrayList<>();
            // A data URI takes precedence, and clip items are read only when getData is null.
            if (intent.getData() != null) {
                final Uri intentData = intent.getData();
                Intrinsics.checkNotNull(intentData);
                uris.add(intentData);
            } else if (intent.getClipData() != null) {
                final ClipData intentClipData = intent.getClipData();
                Intrinsics.checkNotNull(intentClipData);
                final int itemCount = intentClipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    final ClipData.Item clipItem = intentClipData.getItemAt(i);
                    // Clip items without a URI, such as text-only items, are skipped. The list can
                    // therefore end up empty, and the result is then an empty list.
                    if (clipItem != null && clipItem.getUri() != null) {
                        final Uri uri = clipItem.getUri();
                        Intrinsics.checkNotNullExpressionValue(uri, "data.uri");
                        uris.add(uri);
                    }
                }
            }
        }
        if (uris != null) {
            files = new ArrayList<>();
            for (Uri uri : (ArrayList<Uri>) uris) {
                String path;
                // Each way out of these labeled blocks fixes path. break resolved keeps the value
                // just set, while break notFound or falling out of the try or catch reaches path =
                // null.
                resolved: {
                    notFound: {
                        if (uri != null) {
                            // file: URIs carry the path directly and skip every provider lookup.
                            if (Intrinsics.areEqual("file", uri.getScheme())) {
                                path = uri.getPath();
                                break resolved;
                            }
                            // Any exception thrown while resolving through providers, including
                            // the deliberate one for typed download ids, lands in the catch, which
                            // tries the URI's own path.
                            try {
                                final String authority = uri.getAuthority();
                                if (authority != null) {
                                    switch (authority) {
                                        case "com.android.providers.media.documents": {
                                            // getDocumentId throws for URIs that are not document
                                            // URIs, which also routes to the catch fallback.
                                            final String documentId = DocumentsContract.getDocumentId(uri);
                                            if (documentId == null) {
                                                break notFound;
                                            }
                                            // A media document id such as "image:42" splits into
                                            // type "image" and row id "42". An id without a colon
                                            // makes parts.get(1) throw, which again reaches the
                                            // catch.
                                            final List parts = StringsKt.split(documentId, new String[]{":"}, false, 0);
                                            final String type = (String) parts.get(0);
                                            Uri contentUri;
                                            switch (type) {
                                                case "video":
                                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                                    break;
                                                case "image":
                                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                                    break;
                                                case "audio":
                                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                                    break;
                                                default:
                                                    // Types other than video, image and audio are looked
                                                    // up in the general external files table.
                                                    contentUri = MediaStore.Files.getContentUri("external");
                                                    break;
                                            }
                                            final Context context = IxnofenApplication.appContext;
                                            final Cursor cursor = context.getContentResolver()
                                                    .query(contentUri, null, "_id = ?",
                                                            new String[]{(String) parts.get(1)}, null);
                                            if (cursor != null) {
                                                if (cursor.moveToFirst()) {
                                                    // The _data column holds the file path; if the
                                                    // provider has no such column, getColumnIndexOrThrow
                                                    // throws into the catch.
                                                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                                    cursor.close();
                                                    break resolved;
                                                }
                                                cursor.close();
                                            }
                                            break notFound;
                                        }
                                        case "com.android.externalstorage.documents": {
                                            final String documentId = DocumentsContract.getDocumentId(uri);
                                            if (documentId == null) {
                                                break notFound;
                                            }
                                            final List parts = StringsKt.split(documentId, new String[]{":"}, false, 0);
                                            // Only the primary volume is mapped:
                                            // "primary:Download/a.txt" becomes the external
                                            // storage directory plus "/Download/a.txt". Other
                                            // volumes give no path and, unlike exceptions, skip
                                            // the raw-path fallback.
                                            if (Intrinsics.areEqual("primary", (String) parts.get(0))) {
                                                path = Environment.getExternalStorageDirectory().getPath() + "/"
                                                        + (String) parts.get(1);
                                                break resolved;
                                            }
                                            break notFound;
                                        }
                                        case "com.android.providers.downloads.documents": {
                                            final String documentId = DocumentsContract.getDocumentId(uri);
                                            if (documentId == null) {
                                                break notFound;
                                            }
                                            // Typed document ids are left to the path fallback in the catch block
                                            if (StringsKt.split(documentId, new String[]{":"}, false, 0).size() > 1) {
                                                throw new IllegalStateException();
                                            }
                                            final Context context = IxnofenApplication.appContext;
                                            final Cursor cursor = context.getContentResolver()
                                                    .query(uri, null, null, null, null);
                                            if (cursor == null) {
                                                break notFound;
                                            }
                                            // An empty cursor has no display name to build a path
                                            // from.
                                            if (cursor.getCount() == 0) {
                                                cursor.close();
                                                break notFound;
                                            }
                                            cursor.moveToFirst();
                                            final String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                            cursor.close();
                                            // Only the display name is read, so the file is taken
                                            // to sit directly in the public Downloads directory: a
                                            // name of "report.pdf" gives that directory plus
                                            // "/report.pdf".
                                            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                                    .getPath() + "/" + displayName;
                                            break resolved;
                                        }
                                        default:
                                            // Unknown authorities fall through to the generic
                                            // query below, as do URIs with no authority.
                                            break;
                                    }
                                }
                                // This generic content query asks the URI's own provider for a
                                // _data path. A null cursor or one with no rows leaves the try
                                // normally and ends at path = null without the raw-path fallback.
                                final Context context = IxnofenApplication.appContext;
                                final Cursor cursor = context.getContentResolver()
                                        .query(uri, null, null, null, null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                        cursor.close();
                                        break resolved;
                                    }
                                    cursor.close();
                                }
                            } catch (Exception ex) {
                                // This fallback runs only for exceptions. The URI path is tried as
                                // an existing file first and is otherwise handed to
                                // LocalFiles.fileOf.
                                if (uri.getPath() != null) {
                                    final String uriPath = uri.getPath();
                                    Intrinsics.checkNotNull(uriPath);
                                    final File file = new File(uriPath);
                                    if (file.exists()) {
                                        path = file.getPath();
                                        break resolved;
                                    }
                                    final File resolvedFile = LocalFiles.fileOf(uri);
                                    if (resolvedFile != null) {
                                        path = resolvedFile.getPath();
                                        break resolved;
                                    }
                                }
                            }
                        }
                    }
                    // Reached by break notFound, by a null URI, or by finishing the try or catch
                    // without resolving.
                    path = null;
                }
                // URIs that resolve to no path are dropped without any entry.
                if (path != null) {
                    final File file = new File(path);
                    // A regular file gives exactly one entry, and the loop moves on to the next
                    // URI.
                    if (file.isFile()) {
                        files.add(LocalFiles.toFileInfo(file));
                        continue;
                    }
                    // Otherwise the path is treated as a directory, and only its direct child
                    // files are added, without descending into subdirectories. When listFiles
                    // returns null for a missing or unreadable path, nothing is added.
                    final File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        for (File child : listFiles) {
                            if (child.isFile()) {
                                files.add(LocalFiles.toFileInfo(child));
                            }
                        }
                    }
                }
            }
        }
        // Null only when the Intent had no data and no clip items; otherwise a list that may be
        // empty.
        return files;
    }
}
