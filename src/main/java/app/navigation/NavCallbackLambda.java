/*
 * Implements several one-argument navigation callbacks in a single Function1, with kind choosing
 * the body and two captured objects whose types depend on kind. Kind 0 configures navigation
 * options, kind 1 handles back presses on the file screen, kinds 2 and 4 react to the upload and
 * login flags stored in a SavedStateHandle, kind 3 processes a login result and sets login flags
 * on other back stack entries, and any other kind cancels a pending Runnable. Every branch returns
 * Unit.
 */
package app.navigation;

import androidx.lifecycle.ViewModelKt;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.data.upload.FileInfo;
import cc.peldenor.ixnofen.ui.file.FileFragment;
import cc.peldenor.ixnofen.ui.user.LoginFragment;
import cc.peldenor.ixnofen.ui.user.UserFragment;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Iterator;
import java.util.LinkedList;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.adapter.FilterableListAdapter;
import cc.peldenor.ixnofen.databinding.ContentBinding;
import app.files.UploadSelectorFragment;
import cc.peldenor.ixnofen.ui.user.UserViewModel;
import cc.peldenor.ixnofen.ui.user.RefreshBlock;
import handlers.DelayedRunner;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import results.KResult;

// One class for several lambda bodies; kind selects which one runs.
public final class NavCallbackLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke and onFlagChanged; any value other than 0 to 4 falls to the
     * Runnable-cancel branch.
     */
    public final int kind;
    /**
     * Cast per kind: NavDestination for 0, FileFragment for 1, SavedStateHandle for 2 and 4,
     * LoginFragment for 3, DelayedRunner otherwise.
     */
    public final Object capturedFragment;
    /**
     * Cast per kind: NavController for 0, 1 and 3, UploadSelectorFragment for 2, UserFragment for
     * 4, and the Runnable to cancel otherwise.
     */
    public final Object capturedOwner;

    public NavCallbackLambda(Object fragment, int kind, Object owner) {
        // Arity 1 matches Function1; the argument's runtime type also depends on kind.
        super(1);
        this.kind = kind;
        this.capturedFragment = fragment;
        this.capturedOwner = owner;
    }

    /**
     * Fixes kind to 3 and stores the NavController in capturedOwner and the LoginFragment in
     * capturedFragment, matching the casts in case 3.
     */
    public NavCallbackLambda(NavController navController, LoginFragment loginFragment) {
        super(1);
        this.kind = 3;
        this.capturedOwner = navController;
        this.capturedFragment = loginFragment;
    }

    // Handles the "isUpload" flag (label 2) and the "isLogin" flag (otherwise).
    public final void onFlagChanged(Boolean flag) {
        Object owner = this.capturedOwner;
        Object fragment = this.capturedFragment;
        switch (this.kind) {
            case 2:
                ((SavedStateHandle) fragment).remove("isUpload");
                Intrinsics.checkNotNullParameter(flag, "isUpload");
                if (flag) {
                    UploadSelectorFragment uploadSelectorFragment = (UploadSelectorFragment) owner;
                    // Each selected file is redrawn at its position in items with payload 0, and
                    // only then is the selection list emptied.
                    for (FileInfo fileInfo : (LinkedList<FileInfo>) uploadSelectorFragment.getViewModel().selectedFiles) {
                        int index = uploadSelectorFragment.items.indexOf(fileInfo);
                        FilterableListAdapter.refreshItem(uploadSelectorFragment.adapter, index, 0);
                    }
                    uploadSelectorFragment.getViewModel().selectedFiles.clear();
                }
                return;
            default:
                ((SavedStateHandle) fragment).remove("isLogin");
                Intrinsics.checkNotNullParameter(flag, "isLogin");
                if (flag) {
                    UserFragment userFragment = (UserFragment) owner;
                    UserViewModel viewModel = (UserViewModel) userFragment.viewModel.getValue();
                    viewModel.getClass();
                    // On a true flag, starts a RefreshBlock coroutine in the view model's scope,
                    // so its lifetime follows the view model rather than the fragment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new RefreshBlock(viewModel, null));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object owner = this.capturedOwner;
        Object fragment = this.capturedFragment;
        switch (this.kind) {
            case 0:
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder) argument;
                Intrinsics.checkNotNullParameter(optionsBuilder, "$this$navOptions");
                // The animation is applied for every destination; only a NavGraph destination can
                // also add popUpTo.
                optionsBuilder.anim(NavigationLambdas.animConfig);
                NavDestination destination = (NavDestination) fragment;
                if (destination instanceof NavGraph) {
                    Intrinsics.checkNotNullParameter(destination, "<this>");
                    // The hierarchy starts at the graph itself and walks up through its parents.
                    // For example, if the current destination's parent is this graph, the first
                    // element matches and no popUpTo is added. If nothing matches, including when
                    // there is no current destination, the back stack pops to the start
                    // destination found from the controller's root graph.
                    Sequence parents = NavDestination.Companion.getHierarchy(destination);
                    NavController navController = (NavController) owner;
                    Iterator it = parents.iterator();
                    NavDestination parent;
                    NavDestination current;
                    // Pop up to the start destination unless the graph or one of its parents
                    // is the parent of the current destination.
                    do {
                        if (!it.hasNext()) {
                            int startId = NavGraph.Companion.findStartDestination(navController.getGraph()).getId();
                            optionsBuilder.popUpTo(startId, NavigationLambdas.popUpToConfig);
                            return unit;
                        }
                        parent = (NavDestination) it.next();
                        current = navController.getCurrentDestination();
                    } while (!Intrinsics.areEqual(parent, current != null ? current.getParent() : null));
                }
                return unit;
            case 1:
                OnBackPressedCallback backCallback = (OnBackPressedCallback) argument;
                Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
                FileFragment fileFragment = (FileFragment) fragment;
                // While a selection is active, back clears it instead of navigating. Otherwise
                // back navigates up, and if there is nothing above, the activity's task is moved
                // to the background.
                int selectedCount = fileFragment.getFileViewModel().selectedCount;
                NavController navController2 = (NavController) owner;
                if (selectedCount > 0) {
                    fileFragment.updateSelectedCount(0);
                    FilterableListAdapter filterableListAdapter = fileFragment.fileAdapter;
                    // This running index only guards against int overflow while iterating
                    // filterData; the refreshed position is looked up in items instead.
                    int index = 0;
                    if (filterableListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                        throw null;
                    }
                    for (Object item : filterableListAdapter.filterData) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        IxnofenFile ixnofenFile = (IxnofenFile) item;
                        if (ixnofenFile.isSelected()) {
                            ixnofenFile.setSelected(false);
                            RecyclerView.Adapter<?> recyclerAdapter = fileFragment.fileAdapter;
                            if (recyclerAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
                                throw null;
                            }
                            // Deselection redraws use payload 1, while the upload branch uses
                            // payload 0.
                            FilterableListAdapter.refreshItem(filterableListAdapter, filterableListAdapter.items.indexOf(item), 1);
                        }
                        index = nextIndex;
                    }
                } else if (!navController2.navigateUp()) {
                    fileFragment.requireActivity().moveTaskToBack(false);
                }
                return unit;
            case 2:
                onFlagChanged((Boolean) argument);
                return unit;
            case 3:
                // After unboxing, resultValue is either a Result.Failure or, as cast below, the
                // login String.
                Result kResult = (Result) argument;
                Intrinsics.checkNotNullParameter(kResult, "it");
                Object resultValue = KResult.unbox(kResult);
                NavController navController3 = (NavController) owner;
                if (!(resultValue instanceof Result.Failure)) {
                    String loginResult = (String) resultValue;
                    // Both entries must be on the back stack, because getBackStackEntry throws
                    // IllegalArgumentException otherwise. The flag is written under isLogin, the
                    // same key that the isLogin branch of onFlagChanged consumes.
                    NavBackStackEntry userEntry = navController3.getBackStackEntry(R.id.userFragment);
                    SavedStateHandle fileHandle = navController3.getBackStackEntry(R.id.fileFragment)
                            .getSavedStateHandle();
                    Boolean loggedIn = Boolean.TRUE;
                    fileHandle.set("isLogin", loggedIn);
                    userEntry.getSavedStateHandle().set("isLogin", loggedIn);
                    // Pops once, after both flags are written, and only in the success case.
                    navController3.popBackStack();
                }
                LoginFragment loginFragment = (LoginFragment) fragment;
                // Any throwable carried by the result is shown as the status field's error, and
                // the screen stays open.
                Throwable error = KResult.exceptionOf(resultValue);
                if (error != null) {
                    error.toString();
                    ContentBinding contentBinding = loginFragment.binding;
                    // Throws if binding is null at this point.
                    Intrinsics.checkNotNull(contentBinding);
                    ((TextInputEditText) contentBinding.statusView).setError(error.getMessage());
                }
                return unit;
            case 4:
                onFlagChanged((Boolean) argument);
                return unit;
            default:
                ((DelayedRunner) fragment).handler.removeCallbacks((Runnable) owner);
                return unit;
        }
    }
}
