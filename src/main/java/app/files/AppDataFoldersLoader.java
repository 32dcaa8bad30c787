/*
 * Coroutine body that lists installed apps without the system flag and turns each one into a
 * FileInfo. Each entry's path is the prefix joined to the package name, its name is the app's
 * loaded label, and all entries get the same icon. invoke builds a fresh copy through create and
 * runs it straight away, so every run uses the same captured context, prefix and icon. An
 * exception while querying or labelling returns an empty list instead of failing.
 */
package app.files;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import cc.peldenor.ixnofen.data.upload.FileInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppDataFoldersLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String prefix;
    public final Drawable icon;

    public AppDataFoldersLoader(Context context, String prefix, Drawable icon,
                         Continuation continuation
    ) { super(2, continuation); this.context = context;
        this.prefix = prefix; this.icon = icon;}

    @Override public final Object invoke(Object scope, Object completion) {
        return ((AppDataFoldersLoader) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The value argument is ignored; only the three captured fields and the new continuation go
     * into the copy.
     */
    @Override public final Continuation create(Object value, Continuation continuation) {
        return new AppDataFoldersLoader(this.context, this.prefix, this.icon, continuation);}

    @Override public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any package query runs and outside the
        // try block below.
        ResultKt.throwOnFailure(result);
        ArrayList list;
        try {
            java.lang.Iterable iterable;
            PackageManager packageManager = this.context.getPackageManager();
            iterable = packageManager.getInstalledPackages(0);
            ArrayList userPackages = new ArrayList();
            for (Object element : iterable) {
                PackageInfo packageInfo = (PackageInfo) element;
                // keep only apps without the system flag
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    userPackages.add(element);
                }
            }
            String prefix = this.prefix;
            Drawable icon = this.icon;
            // The capacity comes from the filtered list's size, since userPackages is a
            // Collection; 10 is used only for non-collections.
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(userPackages, 10));
            Iterator pItr = userPackages.iterator();
                              while (pItr.hasNext()) {
                                  PackageInfo pInfo = (PackageInfo) pItr.next();
                                  PackageItemInfo pItem = pInfo.applicationInfo;
                                  // Plain string concatenation with no separator added, so prefix
                                  // "p/" and package "x.y" give "p/x.y".
                                  String path = prefix + pInfo.packageName;
                                  FileInfo fInfo = new FileInfo(-1L, pItem.loadLabel(packageManager).toString(), path, -1L, pInfo.packageName);
                                  // Every entry gets the same Drawable instance passed in at
                                  // construction.
                                  fInfo.setIcon(icon);
                                  list.add(fInfo);
                              }
        } catch (Exception e) {
            // Entries already built before the exception are dropped, and the caller sees an empty
            // list.
            list = new ArrayList();
        }
        return list;
    }
}
