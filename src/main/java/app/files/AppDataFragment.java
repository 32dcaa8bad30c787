/*
 * Shows a two-column grid of entries produced by LoadAppDataFoldersJob and lets the host filter it
 * or scroll it back to the top. onCreateView inflates the layout and stores the binding that holds
 * the list and the progress indicator. onViewCreated then attaches the grid and the shared
 * adapter, starts the load job the first time a given AppDataListViewModel is used, and observes
 * its appLiveData through ListStateLambda. binding is set in onCreateView and cleared in
 * onDestroyView, and the view callbacks read it between those two points.
 */
package app.files;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.adapter.FileSelectorAdapter;

import base.BaseFragment;

import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.util.FragmentProducer;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.Lazy;

import cc.peldenor.ixnofen.databinding.LoadingListBinding;

import analyze.CreationExtrasProvider;
import analyze.DefaultFactoryProvider;
import analyze.FunctionObserver;
import analyze.ItemClickListener;
import analyze.ListSupplier;
import analyze.ViewModelSupplier;

import cc.peldenor.ixnofen.app.actions.FileFilterable;
import callback.ScrollableToTop;

import app.actions.ListStateLambda;

import java.util.ArrayList;

public final class AppDataFragment extends BaseFragment implements FileFilterable, ScrollableToTop {
    
    public static final int DEFAULT_TYPE = 0;
    public final ArrayList items = new ArrayList();
    /**
     * Built with the fragment rather than with its view, so the adapter and its click listener
     * outlive a view being destroyed and recreated, and filterFiles works on this same adapter.
     */
    public final FileSelectorAdapter adapter = new FileSelectorAdapter(DEFAULT_TYPE, items);
    
    public final Lazy viewModel;
    
    public LoadingListBinding binding;
    
    public AppDataFragment() {
        FragmentProducer ownerProducer = new FragmentProducer(12, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ListSupplier(ownerProducer, 4));
        // Nothing is created here: the view model is built on the first getValue call in
        // onViewCreated. Its store, creation extras and default factory all come from the one
        // owner Lazy, which resolves only once.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AppDataListViewModel.class),
                new ViewModelSupplier(owner, 14),
                new CreationExtrasProvider(owner, 9),
                new DefaultFactoryProvider(this, owner, 2));
    }
    
    @Override
    public final void filterFiles(String s) {
        adapter.getFilter().filter(s);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_data, container, false);
        int id = R.id.fileRecyclerView;
        // id always holds the ID of the view being looked up, so the exception names the first
        // missing view. If the list is found but the progress indicator is not, id has already
        // become R.id.progressbar and the message names that view.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = R.id.progressbar;
            CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
            if (progress != null) {
                FrameLayout root = (binding = new LoadingListBinding((FrameLayout) view, list, progress, 0)).getRoot();
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding a destroyed view hierarchy after
        // its view is gone.
        binding = null;
    }
    
    @Override
    public final void scrollToTop() {
        LoadingListBinding binding = this.binding;
        binding.list.scrollToPosition(0);
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadingListBinding binding = this.binding;
        
        // fails early when the fragment is not attached
        requireContext();
        // A span count of 2 lays the adapter's items out two per row.
        binding.list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.list.setAdapter(adapter);
        
        AppDataListViewModel appsViewModel = (AppDataListViewModel) viewModel.getValue();
        
        Context context = requireContext();
        // appLiveData is null only on a view model's first use, so the load runs once per view
        // model. A recreated view re-observes the data already loaded. Because the job runs in
        // viewModelScope, it is cancelled when that view model is cleared.
        if (appsViewModel.appLiveData == null) {
            appsViewModel.appLiveData = new MutableLiveData();
            BuildersKt.launch(ViewModelKt.getViewModelScope(appsViewModel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAppDataFoldersJob(context, appsViewModel));
        }
        MutableLiveData liveData = appsViewModel.appLiveData;
        LifecycleOwner owner = getViewLifecycleOwner();
        // Tying the observer to the view's lifecycle removes it when the view is destroyed, so
        // recreated views do not stack duplicate observers on the same LiveData.
        liveData.observe(owner,
                new FunctionObserver(10,
                        new ListStateLambda(4, this)
                )
        );
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set once per fragment instance in onCreate, because the adapter lives as long as the
        // fragment.
        ItemClickListener listener = new ItemClickListener(5, this);
        adapter.setOnItemClickListener(listener);
    }
}
