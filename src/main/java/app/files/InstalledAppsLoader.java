/*
 * Lists installed packages as APK entries for the file list. invoke builds a fresh instance for
 * the given completion and runs invokeSuspend once, which walks the packages in the order set by
 * LastUpdateComparator and maps each to a FileInfo pointing at its sourceDir. Any exception along
 * the way yields an empty list instead of a partial one.
 */
package app.files;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.compare.LastUpdateComparator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.filelist.SizeFormat;
import kotlin.jvm.functions.Function2;
import cc.peldenor.ixnofen.data.upload.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstalledAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public InstalledAppsLoader(PackageManager packageManager, Continuation continuation) {
        super(2, continuation);
        this.packageManager = packageManager;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InstalledAppsLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation,
                                     Continuation completion) {
        // The first argument is ignored; only the stored PackageManager and the new completion
        // carry over.
        return new InstalledAppsLoader(packageManager, completion);
    }

    public final PackageManager packageManager;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PackageManager packageManager = this.packageManager;

        List arrayList;
        try {
            arrayList = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES);
            Intrinsics.checkNotNullExpressionValue(arrayList, "pm.getInstalledPackages(\u2026geManager.GET_ACTIVITIES)");
            Iterable<PackageInfo> iterable = CollectionsKt.sortedWith(arrayList, new LastUpdateComparator(3));
            // Presizes the output to the package count, or to 10 if the sorted result is not a
            // Collection.
            int i = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            arrayList = new ArrayList(i);
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                PackageInfo next = (PackageInfo) iterator.next();
                final ApplicationInfo appInfo = next.applicationInfo;

                // For label "Notes" and versionName "2.1" this gives "Notes-2.1.apk"; a null
                // versionName is concatenated as the text "null".
                String name = appInfo.loadLabel(packageManager) + "-" + next.versionName + ".apk";

                File file = new File(appInfo.sourceDir);
                // The id is the path string's hash widened to long, so entries with the same
                // sourceDir get the same id.
                long id = file.getPath().hashCode();

                FileInfo info = new FileInfo(
                        id,
                        name,
                        appInfo.sourceDir,
                        file.length(),
                        null,
                        null
                );

                info.setExtension("apk");
                // The description is the formatted size followed by a space and the version, for
                // example the SizeFormat text then " 2.1".
                info.setFileDesc(SizeFormat.formatSize(info.getFileLength()) + " " + next.versionName);
                info.setType(1);
                arrayList.add(info);
            }
        } catch (Exception unused) {
            // Entries built before the failure are discarded, so callers get either the full list
            // or an empty one.
            arrayList = new ArrayList();
        }

        return arrayList;
    }
}
