/*
 * Shows a user page with a login status area and a three-column grid of action entries, each an
 * icon and a title. The view model and the grid adapter are created with the fragment instance,
 * and both outlive any single view. onCreate registers a barcode-scan launcher and hands it to the
 * adapter's item click callback. onCreateView builds the binding, and onViewCreated attaches
 * observers for the login result and for the view model state. It also wires the grid.
 * onDestroyView drops the binding, so view access is only valid between those two callbacks.
 */
package cc.peldenor.ixnofen.ui.user;

import analyze.ListSupplier;
import analyze.DefaultFactoryProvider;
import analyze.CreationExtrasProvider;
import analyze.FunctionObserver;
import analyze.ViewModelSupplier;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;
import base.BaseFragment;

import app.navigation.NavCallbackLambda;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import cc.peldenor.ixnofen.util.FragmentProducer;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.peldenor.ixnofen.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.journeyapps.barcodescanner.ScanContract;

import kotlin.Lazy;
import kotlin.Pair;

import cc.peldenor.ixnofen.databinding.ScrollableListBinding;

import kotlin.jvm.internal.Reflection;
import ui.adapter.FileSelectorAdapter;
import ui.adapter.ActionClickListener;

import app.actions.ListStateLambda;

import app.input.ContentActionHandler;

public final class UserFragment extends BaseFragment {
    /**
     * Holds views only while a view exists: set in onCreateView and cleared in onDestroyView,
     * which is why each later use checks it for null first.
     */
    public ScrollableListBinding binding;
    /**
     * Resolved on the first getValue call in onViewCreated, not at construction, so the owner and
     * factory suppliers run only once the fragment is attached.
     */
    public final Lazy viewModel;
    public final FileSelectorAdapter adapter;

    public UserFragment() {
        FragmentProducer ownerProducer = new FragmentProducer(17, this);
        // LazyThreadSafetyMode.NONE does no locking, so this owner lazy must only be read from one
        // thread, the main thread in the fragment callbacks.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListSupplier(ownerProducer, 7));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new ViewModelSupplier(ownerLazy, 29), new CreationExtrasProvider(ownerLazy, 18),
                new DefaultFactoryProvider(this, ownerLazy, 4));
        // Entries of the action grid: one icon and one title each
        Map[] maps = new Map[3];
        // Each entry is a map with exactly two keys, "icon" holding a drawable resource id and
        // "title" holding the label; the array order is the order shown in the grid.
        Pair[] recyclePairs = new Pair[2];
        Integer recycleIcon = R.drawable.baseline_delete_24;
        recyclePairs[0] = new Pair("icon", recycleIcon);
        recyclePairs[1] = new Pair("title", "\u56de\u6536\u7ad9");
        maps[0] = MapsKt.mapOf(recyclePairs);
        Pair[] linkPairs = new Pair[2];
        Integer linkIcon = R.drawable.baseline_link_24;
        linkPairs[0] = new Pair("icon", linkIcon);
        linkPairs[1] = new Pair("title", "\u89e3\u6790\u6587\u4ef6");
        maps[1] = MapsKt.mapOf(linkPairs);
        Pair[] scanPairs = new Pair[2];
        Integer scanIcon = R.drawable.baseline_qr_code_scanner_24;
        scanPairs[0] = new Pair("icon", scanIcon);
        scanPairs[1] = new Pair("title", "\u626b\u4e00\u626b");
        maps[2] = MapsKt.mapOf(scanPairs);
        // toCollection copies the three maps into a fresh ArrayList, so the adapter does not share
        // the list built here.
        ArrayList list = CollectionsKt.arrayListOf(maps);
        // Built once per fragment, so it survives view recreation; its click listener is attached
        // later in onCreate.
        adapter = new FileSelectorAdapter(2, (ArrayList) CollectionsKt.toCollection(list, new ArrayList()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_user, group, false);
        int id = R.id.actionRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
        if (recyclerView != null) {
            id = R.id.btn_go_login;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate,
                    id);
            if (materialButton != null) {
                id = R.id.tv_username;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
                        id);
                if (materialTextView != null) {
                    // The layout root is assumed to be a NestedScrollView; another root type would
                    // fail this cast.
                    NestedScrollView root = (NestedScrollView) inflate;
                    this.binding = new ScrollableListBinding(root, recyclerView, materialButton, materialTextView);
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // id always holds the last view looked up, which is the one that was missing: if the grid
        // is found but the button is not, id is R.id.btn_go_login and its resource name goes into
        // the exception.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the old view hierarchy be released while the fragment itself
        // stays alive.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        NavController navController = FragmentKt.findNavController(this);
        // This is null when the back stack is empty, and then no login observer is attached.
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        SavedStateHandle savedStateHandle;
        if (entry != null) {
            savedStateHandle = entry.getSavedStateHandle();
        } else {
            savedStateHandle = null;
        }
        if (savedStateHandle != null) {
            // Login result handed back through the saved state
            MutableLiveData loginData = savedStateHandle.getLiveData("isLogin");
            LifecycleOwner loginOwner = getViewLifecycleOwner();
            NavCallbackLambda loginCallback = new NavCallbackLambda(savedStateHandle, 4, this);
            // The observer is tied to the view lifecycle, so it is removed when the view is
            // destroyed and a recreated view does not add a duplicate.
            loginData.observe(loginOwner, new FunctionObserver(16, loginCallback));
        }
        ScrollableListBinding scrollableListBinding = this.binding;
        Intrinsics.checkNotNull(scrollableListBinding);
        // The click handler receives the nav controller found above, so it navigates from this
        // fragment's graph.
        scrollableListBinding.text.setOnClickListener(new ActionClickListener(this, 2, navController));
        MutableLiveData stateData = ((UserViewModel) viewModel.getValue()).state;
        LifecycleOwner stateOwner = getViewLifecycleOwner();
        ListStateLambda stateCallback = new ListStateLambda(8, this);
        // State changes are delivered only while the view lifecycle is at least started, and any
        // pending value is delivered when it becomes active.
        stateData.observe(stateOwner, new FunctionObserver(17, stateCallback));
        ScrollableListBinding scrollableListBinding2 = this.binding;
        Intrinsics.checkNotNull(scrollableListBinding2);
        // Three columns with three entries fill exactly one row.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);
        scrollableListBinding2.list.setLayoutManager(manager);
        ScrollableListBinding scrollableListBinding3 = this.binding;
        Intrinsics.checkNotNull(scrollableListBinding3);
        scrollableListBinding3.list.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScanContract contract = new ScanContract();
        // Registration has to happen before the fragment is started, which is why the launcher is
        // created here and not on click; the handler receives the scan result.
        ActivityResultLauncher launcher = registerForActivityResult(contract,
                new ContentActionHandler(7, this));
        UserMenuCallback listener = new UserMenuCallback(this, launcher);
        // The listener holds the launcher, so a grid click can start a scan with the contract
        // registered above.
        adapter.setOnItemClickListener(listener);
    }
}
