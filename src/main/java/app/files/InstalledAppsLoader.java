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
import app.files2.SizeFormat;
import kotlin.jvm.functions.Function2;
import cc.peldenor.ixnofen.data.upload.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns installed packages into APK entries. Any failure yields an empty list instead of an error.
 */
public final class InstalledAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public InstalledAppsLoader(PackageManager packageManager, Continuation continuation) {
        super(2, continuation);
        this.packageManager = packageManager;
    }

    @Override
    public final Object invoke(Object CoroutineScope, Object continuation) {
        // Each call gets a fresh instance from create and runs it at once.
        return ((InstalledAppsLoader) create((CoroutineScope) CoroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation,
                                     Continuation continuation2) {
        // The scope argument is unused. Only the package manager carries over.
        return new InstalledAppsLoader(packageManager, continuation2);
    }

    public final PackageManager packageManager;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PackageManager packageManager = this.packageManager;

        List arrayList;
        try {
            // Flag 1 is GET_ACTIVITIES, as the null-check message records.
            arrayList = packageManager.getInstalledPackages(1);
            Intrinsics.checkNotNullExpressionValue(arrayList, "pm.getInstalledPackages(\u2026geManager.GET_ACTIVITIES)");
            Iterable<PackageInfo> iterable = CollectionsKt.sortedWith(arrayList, new LastUpdateComparator(3));
            int i = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            arrayList = new ArrayList(i);
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                PackageInfo next = (PackageInfo) iterator.next();
                final ApplicationInfo info2 = next.applicationInfo;

                // Gives a display name such as "Notes-2.1.apk". A null versionName shows up as
                // "null".
                String therewith = info2.loadLabel(packageManager) + "-" + next.versionName + ".apk";

                File file = new File(info2.sourceDir);
                // The id is the path's int hash widened to long, so it can be negative and
                // distinct paths can share it.
                long versionScore = file.getPath().hashCode();

                FileInfo fileSource = new FileInfo(
                        versionScore,
                        therewith,
                        info2.sourceDir,
                        file.length(),
                        null,
                        null
                );

                fileSource.setExtension("apk");
                fileSource.setFileDesc(SizeFormat.formatSize(fileSource.getFileLength()) + " " + next.versionName);
                fileSource.setType(1);
                arrayList.add(fileSource);
            }
        } catch (Exception unused) {
            // An exception partway through also discards entries already built.
            arrayList = new ArrayList();
        }

        return arrayList;
    }
}
