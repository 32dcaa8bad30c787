/*
 * Shows a dialog for creating a new folder. onCreateView inflates the dialog layout, finds two
 * buttons and two text fields and wraps them in a ToggleBinding held in a field. onViewCreated
 * reads that binding to give the cancel button a NavClickListener and the new-folder button an
 * ActionClickListener that gets this fragment and the NavController. onDestroyView clears the
 * binding, so it is only usable while the view exists.
 */
package cc.peldenor.ixnofen.ui.file;

import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import ui.adapter.ActionClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.peldenor.ixnofen.util.FragmentProducer;

import app.file.NewFolderDialogFragmentArgs;

import cc.peldenor.ixnofen.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import cc.peldenor.ixnofen.databinding.ToggleBinding;

import dialog.BaseDialogFragment;

import listeners.NavClickListener;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

public final class NewFolderDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Null before onCreateView and after onDestroyView; onViewCreated depends on it being set.
     */
    public ToggleBinding binding;
    /**
     * The navigation arguments are not parsed here; NavArgsLazy resolves them on first access,
     * through a producer built from this fragment.
     */
    public final NavArgsLazy<NewFolderDialogFragmentArgs> args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(NewFolderDialogFragmentArgs.class), new FragmentProducer(8, this));

    /**
     * Builds the view by hand, checking each required child before building the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_new_folder, viewGroup, false);
        // i always holds the ID being looked up, so the exception below names the first view that
        // was not found.
        int i = R.id.btn_cancle;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.btn_new_folder;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
            if (materialButton2 != null) {
                i = R.id.edit_desc;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, i);
                if (textInputEditText != null) {
                    i = R.id.edit_name;
                    TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(inflate, i);
                    if (editText != null) {
                        this.binding = new ToggleBinding((LinearLayout) inflate, materialButton, materialButton2, textInputEditText, editText, 2);
                        LinearLayout container = this.binding.getContainer();
                        Intrinsics.checkNotNullExpressionValue(container, "binding.root");
                        return container;
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if edit_desc is absent, i is still
        // R.id.edit_desc and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Drops the binding once the view is gone.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Runs after onCreateView has returned, so binding is set by this point.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        NavController navController = FragmentKt.findNavController(this);
        ToggleBinding toggleBinding = this.binding;
        // binding is non-null only between onCreateView and onDestroyView, so this method must run
        // in that window.
        Intrinsics.checkNotNull(toggleBinding);
        toggleBinding.cancelButton.setOnClickListener(new NavClickListener(navController, 3));
        // binding is read again instead of reusing toggleBinding; it is non-null at each read.
        ToggleBinding toggleBinding2 = this.binding;
        Intrinsics.checkNotNull(toggleBinding2);
        ((MaterialButton) toggleBinding2.newFolderButton).setOnClickListener(new ActionClickListener(this, 1, navController));
    }
}
