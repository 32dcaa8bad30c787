/*
 * Single dialog click handler whose integer action picks one of five behaviours; target and
 * argument hold that behaviour's two inputs and are cast only inside the chosen branch. Action 0
 * opens an update URL. Actions 1 and the default copy an item's value from the download or upload
 * item list. Action 2 launches SelectedDownloadsHandler with the fragment and a counter, and 3
 * launches deleteFolderTask for a page. The clicked index i matters only to the copy branches.
 */
package app.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleOwnerKt;
import app.download.SelectedDownloadsHandler;
import cc.peldenor.ixnofen.util.ToastUtil;
import app.file.DeleteFolderTaskKt;

import cc.peldenor.ixnofen.MainActivity;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage;
import cc.peldenor.ixnofen.data.update.UpdateResponse;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;
import cc.peldenor.ixnofen.ui.upload.UploadFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order (target, action, argument) differs from the field order, and the casts
     * in onClick must match what each creator passes for its action.
     */
    public DialogClickListener2(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        // Selects which dialog this listener was created for
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                final UpdateResponse.Update update = (UpdateResponse.Update) argument;
                // The update's URL is handed to a generic ACTION_VIEW intent, so the system
                // chooses the app that opens it.
                final Uri parse = Uri.parse(update.getUrl());
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            case 1:
                String[] items = (String[]) target;
                final DownloadFragment downloadFragment = (DownloadFragment) argument;
                Intrinsics.checkNotNullParameter(items, "$items");
                Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
                // Only these item indexes copy anything. The item must contain a space: for "name
                // value", "value" is copied and "name已复制" is toasted. All the text after the
                // first space is copied.
                if (i == 0 || i == 4 || i == 5 || i == 6) {
                    final List parts = StringsKt.split(items[i], new String[]{" "}, false, 0);
                    // Taking the substring after the first space keeps the whole value even when
                    // it contains spaces. For "size 10 MB", indexOf gives 4, so "10 MB" is copied
                    // while split's first part "size" is toasted. With no space, indexOf is -1,
                    // and the whole item is both copied and toasted.
                    final String s = items[i].substring(items[i].indexOf(' ') + 1);
                    final ClipboardManager clipboardManager = (ClipboardManager) downloadFragment.clipboardManager.getValue();
                    final ClipData text = ClipData.newPlainText("text", s);
                    clipboardManager.setPrimaryClip(text);
                    ToastUtil.show(((String) parts.get(0)) + "已复制");
                }
                return;
            case 2:
                final DownloadFragment downloadFragment2 = (DownloadFragment) target;
                final Ref.IntRef selectionCounter = (Ref.IntRef) argument;
                Intrinsics.checkNotNullParameter(downloadFragment2, "this$0");
                Intrinsics.checkNotNullParameter(selectionCounter, "$count");
                // The work runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed. The IntRef is passed as is, so the handler reads and
                // writes the same counter object the caller holds.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(downloadFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SelectedDownloadsHandler(downloadFragment2, selectionCounter));
                return;
            case 3:
                final Fragment fragment = (Fragment) target;
                final IxnofenPage ixnofenPage = (IxnofenPage) argument;
                Intrinsics.checkNotNullParameter(fragment, "$this_deleteFolder");
                Intrinsics.checkNotNullParameter(ixnofenPage, "$ixnofenPage");
                // deleteFolderTask builds the coroutine body at click time, bound to this fragment
                // and page, and it is launched in the fragment's lifecycle scope like action 2.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        DeleteFolderTaskKt.deleteFolderTask(fragment, ixnofenPage));
                return;
            default:
                final String[] uploadItems = (String[]) target;
                UploadFragment uploadFragment = (UploadFragment) argument;
                Intrinsics.checkNotNullParameter(uploadItems, "$items");
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                // For the upload fragment's items the copy rule is the same as in action 1, but
                // index 6 is not copyable here.
                if (i == 0 || i == 4 || i == 5) {
                    final List parts2 = StringsKt.split(uploadItems[i], new String[]{" "}, false, 0);
                    final String s3 = uploadItems[i].substring(uploadItems[i].indexOf(' ') + 1);
                    final ClipboardManager clipboardManager2 = (ClipboardManager) uploadFragment.clipboardManager.getValue();
                    final ClipData text2 = ClipData.newPlainText("text", s3);
                    clipboardManager2.setPrimaryClip(text2);
                    ToastUtil.show(((String) parts2.get(0)) + "已复制");
                }
                return;
        }
    }
}
