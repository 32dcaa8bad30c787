/*
 * Coroutine body run after a folder save. It shows a fixed success toast and compares the
 * fragment's fileName argument with the new name. When they differ, it writes the new name into
 * the previous back-stack entry's saved state, then navigates up. invoke builds a fresh instance
 * through create, which copies the three captured fields, and runs it straight away, so each run
 * gets its own state.
 */
package app.file;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.util.ToastUtil;
import androidx.navigation.NavController;

import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SaveFolderSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileDetailsDialogFragment fragment;
    public final String newName;
    public final NavController navController;

    public SaveFolderSuspend(FileDetailsDialogFragment fileDetailsDialogFragment, String newName, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileDetailsDialogFragment;
        this.newName = newName;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The boxed Boolean from navigateUp is what invoke returns.
        return ((SaveFolderSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FileDetailsDialogFragment fileDetailsDialogFragment = this.fragment;
        return new SaveFolderSuspend(fileDetailsDialogFragment, this.newName, this.navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume with a failure rethrows here, so nothing below runs on an error.
        ResultKt.throwOnFailure(result);
        ToastUtil.show("保存成功");
        String oldName = this.fragment.getArgs().fileName;
        String newName = this.newName;
        // areEqual accepts nulls: two nulls count as the same, while a null old name and "Docs"
        // differ, so "Docs" would be reported.
        boolean sameName = Intrinsics.areEqual(oldName, newName);
        NavController navController = this.navController;
        // Only a changed name is reported back, under the "editFolder" key.
        if (!sameName) {
            NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
            // If there is no previous entry or saved-state handle, the report is skipped silently
            // and navigation still happens.
            if (previousEntry != null) {
                SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("editFolder", newName);
                }
            }
        }
        // Navigation happens whether or not the name changed.
        return navController.navigateUp();
    }
}
