/*
 * Routes a click to one of four handlers picked at construction: flipping an upload row's
 * selection and reporting it to the adapter's item listener, starting folder creation from a
 * dialog's two inputs, signing the user out and opening the login screen, or closing a loading
 * dialog and finishing a chain task. Every branch reads its target and extra through casts, so a
 * mismatched pair fails only when the click arrives, not when the listener is built.
 */
package ui.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import cc.peldenor.ixnofen.app.actions.ItemClickListener;

import ixnofen.api.IxnofenApi;

import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.ui.file.NewFolderDialogFragment;
import cc.peldenor.ixnofen.ui.user.UserFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.tencent.mmkv.MMKV;

import common.FetchResult;
import databinding.InputDialogBinding;
import dialog.LoadingDialog;
import app.file.CreateFolderTask;
import cc.peldenor.ixnofen.ui.user.UserViewModel;
import cc.peldenor.ixnofen.permission.ChainTask;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One listener for four actions chosen by `action`. Each branch casts target and extra, so the
 * pair passed in must match the action: 0 takes UploadListAdapter and BindingViewHolder, 1 takes
 * NewFolderDialogFragment and NavController, 2 takes UserFragment and NavController, and any other
 * value takes LoadingDialog and ChainTask.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;


    public ActionClickListener(Object target, int action, Object extra) {
        this.action = action;

        this.target = target;
        this.extra = extra;

    }


    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                UploadListAdapter adapter = (UploadListAdapter) this.target;
                BindingViewHolder holder = (BindingViewHolder) this.extra;
                // The view's selected flag is flipped before the listener is told, so each click
                // on the same view alternates it.
                it.setSelected(!it.isSelected());
                ItemClickListener listener = adapter.listener;
                // The position is read at click time rather than captured at bind, so it follows
                // the row if items moved since binding; the same value indexes items on the next
                // line.
                int position = holder.getBindingAdapterPosition();
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                listener.onBindItem(position, holder.binding, item);
                return;
            }
            case 1: {
                NewFolderDialogFragment fragment = (NewFolderDialogFragment) this.target;
                NavController navController = (NavController) this.extra;
                InputDialogBinding binding = fragment.binding;
                String dirName = String.valueOf(((TextInputEditText) binding.nameInput).getText());
                InputDialogBinding descBinding = fragment.binding;
                String desc = String.valueOf(((TextInputEditText) descBinding.descInput).getText());
                // An empty name launches no task and leaves the dialog as it is; an empty
                // description is allowed through.
                if (dirName.length() != 0) {
                    // The task runs in the fragment's lifecycle scope, so it is cancelled if the
                    // fragment is destroyed before it ends.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateFolderTask(fragment, dirName, desc, navController, null));
                }
                return;
            }
            case 2: {
                UserFragment fragment = (UserFragment) this.target;
                NavController navController = (NavController) this.extra;
                // a signed-in user is logged out before going to the login screen
                if (IxnofenApi.getCookie() != null) {
                    // Observers of the view model's state get a failed result first, then the
                    // in-memory cookie and uid are cleared, then both saved keys are removed, so a
                    // restart does not bring the session back.
                    MutableLiveData state = ((UserViewModel) fragment.viewModel.getValue()).state;
                    Object failure = ResultKt.createFailure(new Throwable("未登录"));
                    state.setValue(FetchResult.box(failure));
                    IxnofenApi.cookie = null;
                    IxnofenApi.uid = 0;
                    MMKV store = IxnofenApi.store;
                    store.remove("uid");
                    store.remove("Cookie");
                }

                // Navigation happens in both cases, whether a cookie was present or not.
                navController.navigate(R.id.action_userFragment_to_loginFragment, null, null);
                return;
            }
            default: {
                Dialog dialog = (LoadingDialog) this.target;
                ChainTask chainTask = (ChainTask) this.extra;
                // The dialog closes before the chain task is finished.
                dialog.dismiss();
                chainTask.finish();
                return;
            }
        }
    }
}
