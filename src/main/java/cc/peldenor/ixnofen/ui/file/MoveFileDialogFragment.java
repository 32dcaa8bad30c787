package cc.peldenor.ixnofen.ui.file;

import runtime.Reflection;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import coroutines.CoroutineUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.lll1ll11l1lII_2;

import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolder;

import com.bumptech.glide.I1I1II111ll_2;
import com.bumptech.glide.lII11IIlIll1I1IlI1_2;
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

    public static final int defaultPosition = 0;

    public AutoCompleteDialogBinding binding;
    public final NavArgsLazy<MoveFileDialogFragmentArgs> viewModel = new NavArgsLazy(Reflection.getOrCreateClass(MoveFileDialogFragmentArgs.class),new lll1ll11l1lII_2(7, this));


    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        util.FileUtils.requireParameter("inflater", inflater);
        View rootView = inflater.inflate(R.layout.dialog_move_file, container, false);
        // Each required view is checked in turn; the first missing one throws with its resource
        // name.
        int i = R.id.btn_cancel;
        MaterialButton btnCancel = (MaterialButton) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
        if (btnCancel == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.btn_move_file;
        MaterialButton button = (MaterialButton) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.edit_current_folder;
        MaterialAutoCompleteTextView editCurrentFolder = (MaterialAutoCompleteTextView) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
        if (editCurrentFolder == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.edit_now_folder;
        TextInputEditText editNowFolder = (TextInputEditText) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
        if (editNowFolder == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_title;
        MaterialTextView tvTitle = (MaterialTextView) lII11IIlIll1I1IlI1_2.I1Il1IIlI1(rootView, i);
        if (tvTitle == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The binding is created only once all five views have been found.
        binding = new AutoCompleteDialogBinding((LinearLayout) rootView, btnCancel, button, editCurrentFolder, editNowFolder, tvTitle);
        util.FileUtils.requireValue("binding.root", (LinearLayout) rootView);
        return (LinearLayout) rootView;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // binding is null between onDestroyView and the next onCreateView.
        binding = null;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        util.FileUtils.requireParameter("view", view);
        binding.input.setText((((MoveFileDialogFragmentArgs) viewModel.getValue()).ixnofenPage).getName());
        // With one file ID the layout's own title stays; with 3 IDs it reads "移动3个文件".
        if (((MoveFileDialogFragmentArgs) viewModel.getValue()).fileIds.length > 1) {
            binding.title.setText("移动" + ((MoveFileDialogFragmentArgs) viewModel.getValue()).fileIds.length + "个文件");
        }
        // The same list instance goes to the loader and to the negative-button listener, so both
        // work on shared contents.
        ArrayList<IxnofenFolder> folderIDList = new ArrayList<>();
        CoroutineUtils.launch(I1I1II111ll_2.Il1l11IIl1llIllIlll(this),null,new MoveFolderLoader(this, folderIDList, null),3);
        NavController navController = lII11IIlIll1I1IlI1_2.IlI111l1I1Ill(this);
        binding.positiveButton.setOnClickListener(new actions.ActionClickListener(navController, 2));
        binding.negativeButton.setOnClickListener(new app.actions.FolderActionClickListener.RemoveItemFromFolder(folderIDList, this, navController));
    }

    /**
     * A new dialog is built each call, and the window change below applies to it.
     */
    @Override public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // AppCompatDialogFragment's own dialog, which shows this fragment's view (an AlertDialog
        // would put its own layout in the view's place when shown).
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // With FLAG_ALT_FOCUSABLE_IM cleared, the window can take input-method focus, so
                // the soft keyboard can open for the dialog's text fields.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }
        return dialog;
    }
}
