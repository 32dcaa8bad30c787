/*
 * Dialog fragment for moving one or more files into another folder. onCreateView inflates
 * dialog_move_file, requires five child views and wraps them in an AutoCompleteDialogBinding that
 * lives until onDestroyView. onViewCreated fills the input and title from the navigation
 * arguments, starts MoveFolderLoader in the fragment's lifecycle scope, and wires both buttons.
 * The loader and the move listener share one folder list. onCreateDialog changes the dialog
 * window's input-method flag so the text fields can work with the soft keyboard.
 */
package cc.peldenor.ixnofen.ui.file;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;


import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import cc.peldenor.ixnofen.util.FragmentProducer;

import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder;

import cc.peldenor.ixnofen.util.LocalFiles;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import cc.peldenor.ixnofen.databinding.AutoCompleteDialogBinding;

import app.file.MoveFolderLoader;
import app.file.MoveFileDialogFragmentArgs;

public final class MoveFileDialogFragment extends AppCompatDialogFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated depends on it having
     * been set.
     */
    public AutoCompleteDialogBinding binding;
    /**
     * Arguments are resolved on the first getValue call and cast at each use below.
     */
    public final NavArgsLazy<MoveFileDialogFragmentArgs> args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MoveFileDialogFragmentArgs.class),new FragmentProducer(7, this));


    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.dialog_move_file, container, false);
        // Each required view is checked in turn, and the first missing one throws with its
        // resource name, so the binding is built only when all five exist.
        int i = R.id.btn_cancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (btnCancel == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.btn_move_file;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.edit_current_folder;
        MaterialAutoCompleteTextView editCurrentFolder = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, i);
        if (editCurrentFolder == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.edit_now_folder;
        TextInputEditText editNowFolder = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
        if (editNowFolder == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_title;
        MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
        if (tvTitle == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        binding = new AutoCompleteDialogBinding((LinearLayout) rootView, btnCancel, button, editCurrentFolder, editNowFolder, tvTitle);
        Intrinsics.checkNotNullExpressionValue((LinearLayout) rootView, "binding.root");
        return (LinearLayout) rootView;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; later code, such as a loader still running,
        // must not use it.
        binding = null;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The input starts with the name of the page passed in the navigation arguments.
        binding.input.setText((((MoveFileDialogFragmentArgs) args.getValue()).ixnofenPage).getName());
        // With more than one file ID the title shows the count, so three IDs give 移动3个文件; with one
        // ID the layout's title stays.
        if (((MoveFileDialogFragmentArgs) args.getValue()).fileIds.length > 1) {
            binding.title.setText("移动" + ((MoveFileDialogFragmentArgs) args.getValue()).fileIds.length + "个文件");
        }
        // One list object, starting empty, is handed to both the loader coroutine and the move
        // listener, so both work on the same folders.
        ArrayList<IxnofenFolder> folders = new ArrayList<>();
        // No extra context is passed, so the loader runs on the lifecycle scope's own dispatcher
        // and is cancelled when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveFolderLoader(this, folders, null));
        NavController navController = FragmentKt.findNavController(this);
        // The positive button gets an actions.CloseClickListener on the nav controller, and the
        // negative button gets the listener that moves files into a folder from the shared list.
        binding.positiveButton.setOnClickListener(new actions.CloseClickListener(navController, 2));
        binding.negativeButton.setOnClickListener(new app.actions.FolderActionClickListener.MoveFilesToFolder(folders, this, navController));
    }

    /**
     * A new dialog is built each call, and the window change below applies to it.
     */
    @Override public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // AppCompatDialogFragment's own dialog, which shows this fragment's view (an AlertDialog
        // would put its own layout in the view's place when shown).
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Dialog currentDialog = dialog;
        // Both the dialog and its window are checked for null, and the dialog is returned
        // unchanged if either is missing.
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // Clearing FLAG_ALT_FOCUSABLE_IM gives the window normal input-method behaviour,
                // so its text fields can bring up the soft keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }
        return dialog;
    }
}
