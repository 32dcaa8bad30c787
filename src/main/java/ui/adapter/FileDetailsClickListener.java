/*
 * Handles one of two click targets, chosen by caseIndex, with four untyped slots that each case
 * casts to its own types. Case 0 serves a list row: it asks the row's holder for its current
 * adapter position and passes that position, the row binding and the matching adapter item to an
 * item click handler. Any other index serves a file details dialog: it reads the text typed into
 * the form's name field and starts a save action in the background. Each slot's type depends on
 * caseIndex, so building a listener with a mismatched index and slots fails with a
 * ClassCastException only when clicked.
 */
package ui.adapter;

import androidx.lifecycle.LifecycleOwnerKt;
import app.view.ViewProvider;
import cc.peldenor.ixnofen.databinding.SettingsFormBinding;
import app.file.FileDetailsSaveAction;

import android.view.View;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import cc.peldenor.ixnofen.app.actions.ItemClickListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FileDetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 means a list row, and every other value means the details
     * dialog.
     */
    public final int caseIndex;
    public final Object first;      // view holder, or the FileDetailsDialogFragment
    public final Object second;     // list adapter, or the description holder
    public final Object third;      // item click handler, or the password holder
    public final Object fourth;     // item binding, or the navigation controller

    public FileDetailsClickListener(
            Object holderOrFragment,
            Object adapterOrDesc,
            Object clickHandlerOrPassword,
            Object bindingOrNavController,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        first = holderOrFragment;
        second = adapterOrDesc;
        third = clickHandlerOrPassword;
        fourth = bindingOrNavController;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {

            case 0: {
                RecyclerView.ViewHolder viewHolder = (BindingViewHolder) first;
                FilterableListAdapter adapter = (FilterableListAdapter) second;
                ItemClickListener itemClickListener = (ItemClickListener) third;
                ViewProvider itemBinding = (ViewProvider) fourth;

                // The position is read at click time, so it reflects any rows moved since this
                // listener was bound.
                int position = viewHolder.getBindingAdapterPosition();
                itemClickListener.onItemClick(position, itemBinding, adapter.items.get(position));
                break;
            }

            // Any index other than 0 lands here, not just 1.
            default: {
                FileDetailsDialogFragment fragment = (FileDetailsDialogFragment) first;
                Ref.ObjectRef desc = (Ref.ObjectRef) second;
                Ref.ObjectRef password = (Ref.ObjectRef) third;
                NavController navController = (NavController) fourth;
                String newFileDesc;
                SettingsFormBinding binding = fragment.binding;
                // Throws if the fragment's view binding has already been cleared, for example
                // after its view is destroyed.
                Intrinsics.checkNotNull(binding);
                newFileDesc = String.valueOf(binding.nameInput.getText());

                // The text is captured on the calling thread before launching. The save then runs
                // on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled with
                // that lifecycle. The description and password arrive as mutable holders, not
                // plain values.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileDetailsSaveAction(fragment, desc, newFileDesc, password, navController, null));
                break;
            }

        }
    }

}
