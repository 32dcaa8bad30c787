package app.actions;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.MainActivity;

import dialogs.ActivityDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 forwards a confirm click to the main activity; any other kind closes the dialog's host
 * activity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                int stability = MainActivity.stability;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.onDialogConfirmed();
                return;
            default:
                ((ActivityDialog) target).activity.finish();
                return;
        }
    }
}
