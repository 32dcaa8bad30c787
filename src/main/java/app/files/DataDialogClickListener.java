/*
 * Dialog button handler that, by the kind fixed at construction, either launches the fragment's
 * registered activity-result launcher with the path from its navigation arguments or hides the
 * fragment's progress bar. Both paths read state owned by the fragment, so the launcher or the
 * view binding must already be set up when the dialog button is pressed.
 */
package app.files;

import android.content.DialogInterface;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import cc.peldenor.ixnofen.databinding.RefreshListBinding;
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DataDialogClickListener implements DialogInterface.OnClickListener {
    // selects which of the two dialog actions this listener performs
    public final int kind;
    public final AndroidDataFragment fragment;

    public DataDialogClickListener(AndroidDataFragment androidDataFragment, int i) {
        this.kind = i;
        this.fragment = androidDataFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                AndroidDataFragment androidDataFragment = this.fragment;
                // The launcher is a late-initialised field; if the fragment never registered it,
                // clicking throws an uninitialized-property exception naming "register".
                ActivityResultLauncher activityLauncher = androidDataFragment.register;
                if (activityLauncher != null) {
                    activityLauncher.launch(androidDataFragment.getArgs().path);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("register");
                    throw null;
                }
            // Any kind other than 0 lands here; the binding is checked non-null, so a click after
            // the fragment's view is gone throws.
            default:
                RefreshListBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                View progressbar = binding.progress;
                Intrinsics.checkNotNullExpressionValue(progressbar, "binding.progressbar");
                // INVISIBLE, so the bar keeps its layout space.
                progressbar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
