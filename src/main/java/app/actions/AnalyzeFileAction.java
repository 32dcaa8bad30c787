/*
 * Navigation directions for the global analyze-file destination that carry an array of share
 * files. getActionId returns the fixed destination id set in the constructor, and getArguments
 * packs the array into a new Bundle under the key "files".
 */
package app.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyzeFileAction implements NavDirections {

    public final IxnofenShareFile[] files;
    public final int actionId;

    public AnalyzeFileAction(final IxnofenShareFile[] files) {
        this.files = files;
        this.actionId = R.id.action_global_analyzeFileDialogFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyzeFileAction)) {
            return false;
        }
        final AnalyzeFileAction analyzeFileAction = (AnalyzeFileAction) other;
        // Arrays do not override equals, so this holds only when both refer to the same array
        // object or both are null, even though hashCode looks at the array's contents.
        if (!Intrinsics.areEqual(this.files, analyzeFileAction.files)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final IxnofenShareFile[] files = this.files;
        int hashCode;
        if (files == null) {
            hashCode = 0;
        }
        else {
            hashCode = Arrays.hashCode(files);
        }
        return hashCode;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // A fresh Bundle is built on each call, so no two callers share one argument Bundle.
        bundle.putParcelableArray("files", (Parcelable[]) this.files);
        return bundle;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionGlobalAnalyzeFileDialogFragment(files=")
                .append(Arrays.toString(this.files)).append(')').toString();
    }
}
