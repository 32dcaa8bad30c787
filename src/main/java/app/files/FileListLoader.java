/*
 * Lists the entries of a filesystem directory as a coroutine body and appends one FileInfo per
 * entry to the caller-supplied infos list, in FileComparator.FILES_FIRST order. Files get a
 * path-hash id, a selection check, an extension, a length and a "size date" description; other
 * entries get the folder icon and only the date. invokeSuspend returns Unit when the directory
 * could be listed and null otherwise, and leaves infos unchanged in the null case. Because the
 * list is passed in, repeated runs on the same list append again.
 */
package app.files;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.upload.FileInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.filelist.ComparatorAdapter;
import app.filelist.FileComparator;
import app.filelist.SizeFormat;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FileListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final Context context;
    public final FileSelection selection;
    /**
     * Owned by the caller; this body only appends to it and never clears it.
     */
    public final List infos;

    public FileListLoader(String path, Context context, FileSelection fileSelection, List infos, Continuation continuation) {
        super(2, continuation);
        this.path = path;
        this.context = context;
        this.selection = fileSelection;
        this.infos = infos;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FileListLoader) create((CoroutineScope)
                scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FileListLoader(this.path, this.context, this.selection, this.infos, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit outcome = null;
        ResultKt.throwOnFailure(result);
        // listFiles returns null when the path is not a directory or cannot be read, and that
        // makes this body return null.
        File[] listFiles = new File(this.path).listFiles();
        // Dates carry day precision in year-month-day form, with a fixed locale so the output does
        // not follow the device's locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Drawable drawable =
                ContextCompat.getDrawable(this.context, R.drawable.baseline_folder_24);
        if (listFiles != null) {
            // Sorting the File array before building entries means infos receives them in this
            // order; the adapter gets 1 here, where DocumentListLoader passes 0.
            Iterable<File> iterable =
                    ArraysKt.sortedWith(listFiles, new ComparatorAdapter(FileComparator.FILES_FIRST, 1));
            FileSelection fileSelection = this.selection;
            List list = this.infos;
            for (File file : iterable) {
                FileInfo info =
                        new FileInfo(0, file.getName(), file.getPath(), 0, null, null);
                long lastModified = file.lastModified();
                String date = simpleDateFormat.format(new Date(lastModified));
                if (file.isFile()) {
                    // Only files get an id and a selection check; for directories neither setId
                    // nor setSelected is called.
                    info.setId(file.getPath().hashCode());
                    info.setSelected(fileSelection.selected.contains(info));
                    info.setExtension(FilesKt.getExtension(file));
                    info.setFileLength(file.length());
                    // The description is the formatted size, one space, then the date.
                    info.setFileDesc(SizeFormat.formatSize(info.getFileLength()) + ' ' + date);
                } else {
                    info.setIcon(drawable);
                    Intrinsics.checkNotNullExpressionValue(date, "date");
                    info.setFileDesc(date);
                }
                list.add(info);
            }
            outcome = Unit.INSTANCE;
        }
        return outcome;
    }
}
