package cc.peldenor.ixnofen.ui.user;

import analyze.ListSupplier;
import analyze.DefaultFactoryProvider;
import analyze.CreationExtrasProvider;
import analyze.FunctionObserver;
import lambdas.ViewModelStoreProvider;

import base.UploadDialogBinding;

import app.navigation.NavCallbackLambda;
import app.navigation.NavController;
import app.navigation.ExtrasProvider;

import collections.MapUtils;
import collections.ListUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.ll111IIIIllIlIl11l_2;
import androidx.fragment.app.lll1ll11l1lII_2;
import androidx.lifecycle.lIIIlIIllII1I1II1_2;
import androidx.lifecycle.ll1l1llI1Il11l1_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.peldenor.ixnofen.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Map;

import util.FileUtils;

import core.KeyValuePair;
import core.LazyValue;

import download.ActionItemClickListener;
import app.filesync.DownloadViewModel;

import app.databinding.ScrollableListBinding;

import ui.adapter.FileSelectorAdapter;
import ui.adapter.ActionClickListener;

import app.actions.ListStateLambda;

import app.filesync.UserMenuCallback;

import reflect.ClassReflection;

import result.ResultCallback;

/**
 * Shows the login state and a grid of action entries; login results come back through the
 * back-stack saved state.
 */
public final class UserFragment extends UploadDialogBinding {
    public static final int defaultIndex = 0;
    public ScrollableListBinding binding;
    public final lIIIlIIllII1I1II1_2 viewModel;
    public final FileSelectorAdapter adapter;

    public UserFragment() {
        lll1ll11l1lII_2 ownerProducer = new lll1ll11l1lII_2(17, this);
        LazyValue ownerLazy = FileUtils.lazy(new ListSupplier(ownerProducer, 7));
        // The view model is lazy: the owner from ownerProducer is resolved only on the first
        // viewModel.getValue(), not while the fragment is constructed.
        viewModel = com.bumptech.glide.lII11IIlIll1I1IlI1_2.lI11lIl111I1II1I1(this,
                ClassReflection.kotlinClass(DownloadViewModel.class),
                new ViewModelStoreProvider(ownerLazy, 29), new CreationExtrasProvider(ownerLazy, 18),
                new DefaultFactoryProvider(this, ownerLazy, 4));
        // Entries of the action grid: one icon and one title each
        Map[] maps = new Map[3];
        // Each entry is a map with the keys "icon" (a drawable id) and "title"; the order of maps
        // fixes each entry's position in the grid.
        KeyValuePair[] recyclePairs = new KeyValuePair[2];
        Integer recycleIcon = R.drawable.baseline_delete_24;
        recyclePairs[0] = new KeyValuePair("icon", recycleIcon);
        recyclePairs[1] = new KeyValuePair("title", "\u56de\u6536\u7ad9");
        maps[0] = MapUtils.mapOf(recyclePairs);
        KeyValuePair[] linkPairs = new KeyValuePair[2];
        Integer linkIcon = R.drawable.baseline_link_24;
        linkPairs[0] = new KeyValuePair("icon", linkIcon);
        linkPairs[1] = new KeyValuePair("title", "\u89e3\u6790\u6587\u4ef6");
        maps[1] = MapUtils.mapOf(linkPairs);
        KeyValuePair[] scanPairs = new KeyValuePair[2];
        Integer scanIcon = R.drawable.baseline_qr_code_scanner_24;
        scanPairs[0] = new KeyValuePair("icon", scanIcon);
        scanPairs[1] = new KeyValuePair("title", "\u626b\u4e00\u626b");
        maps[2] = MapUtils.mapOf(scanPairs);
        ArrayList list = FileUtils.arrayListOf(maps);
        // The adapter is built once per fragment instance, so it outlives each view and is
        // reattached in every view setup.
        adapter = new FileSelectorAdapter(2, ListUtils.toMutableList(list));
    }

    @Override
    public final View IlIIIlIIIll1l(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        FileUtils.checkParameterNotNull("inflater", inflater);
        // attachToRoot is false because the returned root is attached by the fragment host, not by
        // this call.
        View inflate = inflater.inflate(R.layout.fragment_user, group, false);
        int id = R.id.actionRecyclerView;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.lII11IIlIll1I1IlI1_2.I1Il1IIlI1(inflate, id);
        if (recyclerView != null) {
            id = R.id.btn_go_login;
            MaterialButton materialButton = (MaterialButton) com.bumptech.glide.lII11IIlIll1I1IlI1_2.I1Il1IIlI1(inflate,
                    id);
            if (materialButton != null) {
                id = R.id.tv_username;
                MaterialTextView materialTextView = (MaterialTextView) com.bumptech.glide.lII11IIlIll1I1IlI1_2.I1Il1IIlI1(inflate,
                        id);
                if (materialTextView != null) {
                    // The layout root must be a NestedScrollView or this cast throws.
                    NestedScrollView root = (NestedScrollView) inflate;
                    this.binding = new ScrollableListBinding(root, recyclerView, materialButton, materialTextView);
                    FileUtils.checkExpressionNotNull("binding.root", root);
                    return root;
                }
            }
        }
        // id holds the last view looked up, so the message names the first required view that was
        // missing.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void l1Il1II1IIl() {
        // binding is null from here on; any later access fails its checkNotNull.
        lIIl11l1II1l111 = true;
        this.binding = null;
    }

    @Override
    public final void ll1l1llI1Il11l1(View view, Bundle bundle) {
        FileUtils.checkParameterNotNull("view", view);
        // With no current back-stack entry there is no saved-state handle, and the login observer
        // is skipped.
        NavController navController = com.bumptech.glide.lII11IIlIll1I1IlI1_2.IlI111l1I1Ill(this);
        ExtrasProvider entry = navController.getBackStackEntry();
        SavedStateHandle savedStateHandle;
        if (entry != null) {
            savedStateHandle = entry.getSavedStateHandle();
        } else {
            savedStateHandle = null;
        }
        if (savedStateHandle != null) {
            // Login result handed back through the saved state
            ll1l1llI1Il11l1_2 loginData = savedStateHandle.llIl1IlI1Ill111("isLogin");
            ll111IIIIllIlIl11l_2 loginOwner = lI11I1l111l();
            NavCallbackLambda loginCallback = new NavCallbackLambda(savedStateHandle, 4, this);
            loginData.II11lllIIllI(loginOwner, new FunctionObserver(16, loginCallback));
        }
        ScrollableListBinding scrollableListBinding = this.binding;
        // binding is non-null only between view creation and teardown, so it is re-read and
        // checked before each use.
        FileUtils.checkNotNull(scrollableListBinding);
        ((MaterialButton) scrollableListBinding.button).setOnClickListener(new ActionClickListener(this, 2, navController));
        ll1l1llI1Il11l1_2 stateData = ((DownloadViewModel) viewModel.getValue()).state;
        ll111IIIIllIlIl11l_2 stateOwner = lI11I1l111l();
        ListStateLambda stateCallback = new ListStateLambda(8, this);
        stateData.II11lllIIllI(stateOwner, new FunctionObserver(17, stateCallback));
        ScrollableListBinding scrollableListBinding2 = this.binding;
        FileUtils.checkNotNull(scrollableListBinding2);
        IIl1lllllIII11I1II();
        // Span count 3 with the three entries above puts the whole grid on one row.
        GridLayoutManager manager = new GridLayoutManager(3);
        scrollableListBinding2.recyclerView.setLayoutManager(manager);
        ScrollableListBinding scrollableListBinding3 = this.binding;
        FileUtils.checkNotNull(scrollableListBinding3);
        scrollableListBinding3.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void lllIIl1111I(Bundle bundle) {
        super.lllIIl1111I(bundle);
        // The result launcher is registered before the item listener that holds it is set, so no
        // item click can reach an unregistered launcher.
        UserMenuCallback contract = new UserMenuCallback(3);
        androidx.activity.result.I1ll111IllllI1lI_2 launcher = l1IIll1llll(new ResultCallback(7, this),
                contract);
        ActionItemClickListener listener = new ActionItemClickListener(this, launcher);
        adapter.setOnItemClickListener(listener);
    }
}
