/*
 * Fragment that shows a two-column grid of selectable items through a FileSelectorAdapter, with
 * filtering and scroll-to-top. Its UploadViewModel is created lazily from an entry tied to
 * R.id.uploadFileFragment. onCreate reads the type argument, finds the NavController and sets the
 * item click listener. onCreateView binds the progress bar and list, and onViewCreated sets up the
 * grid and adapter, launches FolderLoadCoroutine and registers a destination listener.
 * onDestroyView removes that listener again.
 */
package app.files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analyze.CreationExtrasProvider;
import analyze.DownloadActionLambda;
import analyze.ViewModelSupplier;

import androidx.viewbinding.ViewBindings;
import app.actions.ItemClickListener;
import base.BaseFragment;
import callback.ScrollableToTop;
import cc.peldenor.ixnofen.app.actions.FileFilterable;
import cc.peldenor.ixnofen.databinding.LoadingListBinding;
import androidx.navigation.NavController;

import cc.peldenor.ixnofen.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;
import ui.adapter.FileSelectorAdapter;

public final class UploadSelectorFragment extends BaseFragment implements
        FileFilterable, ScrollableToTop {

    public static final int DEFAULT_TYPE = 0;

    public UploadSelectorFragment() {
        super();
        // One Lazy wraps the entry producer and is shared by all three suppliers below, so they
        // resolve the same entry, produced once on first use.
        DownloadActionLambda entryProducer = new DownloadActionLambda(this, R.id.uploadFileFragment, 10);
        Lazy lazyEntry = LazyKt.lazy(entryProducer);
        // No view model is created here; it is built the first time getViewModel reads the Lazy.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UploadViewModel.class),
                new ViewModelSupplier(lazyEntry, 26),
                new CreationExtrasProvider(lazyEntry, 16),
                new ViewModelSupplier(lazyEntry, 27));
    }

    /**
     * Set in onCreate from the arguments, defaulting to DEFAULT_TYPE (0); the value 3 keeps scroll
     * listening off in onViewCreated.
     */
    public int type;

    public NavController navController;

    /**
     * A single instance, so the remove call in onDestroyView matches the add in onViewCreated.
     */
    public final ItemClickListener destinationListener = new ItemClickListener(3, this);

    public LoadingListBinding binding;

    public final ArrayList items = new ArrayList();
    public final FileSelectorAdapter adapter = new FileSelectorAdapter(0, this.items);

    private final Lazy viewModel;

    public final UploadViewModel getViewModel() {
        return (UploadViewModel) this.viewModel.getValue();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findNavController throws IllegalStateException if this fragment is not inside a
        // navigation host.
        navController = FragmentKt.findNavController(this);
        // requireArguments throws if no arguments bundle was set; a bundle without "type" gives
        // DEFAULT_TYPE.
        type = requireArguments().getInt("type", DEFAULT_TYPE);
        adapter.setOnItemClickListener(new analyze.ItemClickListener(7, this));
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_upload_selector, container, false);

        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing one.
        int id = R.id.progressbar;
        CircularProgressIndicator progressbar = (CircularProgressIndicator) ViewBindings.findChildViewById(root, id);
        if (progressbar != null) {
            id = R.id.selectorRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                // binding is assigned only when both child views were found.
                this.binding = new LoadingListBinding(
                        (FrameLayout) root, progressbar, recyclerView);
                FrameLayout layout = this.binding.getRoot();
                return layout;
            }
        }

        // For example, if the progress bar is absent, id is still R.id.progressbar and the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadingListBinding binding = this.binding;

        requireContext();
        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        RecyclerView list = binding.list;

        list.setLayoutManager(layoutManager);

        // For any type except 3, the adapter listens to scrolling and gets the fragment's
        // lifecycle scope, not the view's.
        if (this.type != 3) {
            this.adapter.scrollListening = true;
            this.adapter.coroutineScope = LifecycleOwnerKt.getLifecycleScope(this);
        }

        list.setAdapter(this.adapter);

        // Runs in the view lifecycle's scope, so the load is cancelled with the view and starts
        // only once that lifecycle reaches CREATED.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenCreated(new FolderLoadCoroutine(this));

        // Added on every view creation and removed in onDestroyView, so listeners do not pile up
        // across view recreations.
        this.navController.addOnDestinationChangedListener(this.destinationListener);

        return;
    }

    @Override public final void onDestroyView() { super.onDestroyView();
        // Nulling binding drops the destroyed views, so binding-based calls such as scrollToTop
        // must not run after this point.
        this.binding = null;
        NavController controller = this.navController;
        controller.removeOnDestinationChangedListener(this.destinationListener);
    }

    @Override public final void scrollToTop() {
        LoadingListBinding binding = this.binding;
        // binding is read without a null check, so this works only while a view exists, between
        // onCreateView and onDestroyView.
        RecyclerView list = binding.list;
        list.scrollToPosition(0);
    }

    @Override public final void filterFiles(String s) {
        // Filter.filter runs asynchronously and publishes its results to the adapter later, so the
        // list does not change before this returns.
        this.adapter.getFilter().filter(s);
    }
}
