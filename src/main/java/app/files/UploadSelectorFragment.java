package app.files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analyze.CreationExtrasProvider;
import analyze.DownloadActionLambda;
import analyze.ViewModelSupplier;

import app.actions.ItemClickListener;
import app.base.BaseFragment;
import app.common.ScrollableToTop;
import app.common.Searchable;
import cc.peldenor.ixnofen.databinding.LoadingListBinding;
import androidx.navigation.NavController;
import app.reflect.ClassRef;

import cc.peldenor.ixnofen.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.adapter.FileSelectorAdapter;

/**
 * Two-column grid of items to choose for upload. It supports text filtering and scrolling to the
 * top.
 */
public final class UploadSelectorFragment extends BaseFragment implements
        Searchable, ScrollableToTop {

    public static final int DEFAULT_TYPE = 0;

    public UploadSelectorFragment() {
        super();
        // The entry lookup is wrapped lazily, so it runs on first view model access rather than
        // during construction.
        DownloadActionLambda entryProducer = new DownloadActionLambda(this, R.id.uploadFileFragment, 10);
        Lazy lazyEntry = LazyKt.lazy(entryProducer);
        this.viewModel = com.bumptech.glide.lII11IIlIll1I1IlI1_2.lI11lIl111I1II1I1(this, ClassRef.of(UploadViewModel.class),
                new ViewModelSupplier(lazyEntry, 26),
                new CreationExtrasProvider(lazyEntry, 16),
                new ViewModelSupplier(lazyEntry, 27));
    }

    public int type;

    public NavController navController;

    public final ItemClickListener destinationListener = new ItemClickListener(3, this);

    public LoadingListBinding binding;

    public final ArrayList items = new ArrayList();
    /**
     * The adapter is built on this same list object.
     */
    public final FileSelectorAdapter adapter = new FileSelectorAdapter(0, this.items);

    private final Lazy viewModel;

    public final UploadViewModel getViewModel() {
        return (UploadViewModel) this.viewModel.getValue();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = com.bumptech.glide.lII11IIlIll1I1IlI1_2.IlI111l1I1Ill(this);
        // Falls back to DEFAULT_TYPE (0) when the "type" key is absent.
        type = requireArguments().getInt("type", DEFAULT_TYPE);
        adapter.setOnItemClickListener(new analyze.ItemClickListener(7, this));
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_upload_selector, container, false);

        // id is reassigned before each lookup, so the exception below names whichever view was
        // missing.
        int id = R.id.progressbar;
        CircularProgressIndicator progressbar = (CircularProgressIndicator) com.bumptech.glide.lII11IIlIll1I1IlI1_2.I1Il1IIlI1(root, id);
        if (progressbar != null) {
            id = R.id.selectorRecyclerView;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.lII11IIlIll1I1IlI1_2.I1Il1IIlI1(root, id);
            if (recyclerView != null) {
                this.binding = new LoadingListBinding(
                        (FrameLayout) root, progressbar, recyclerView);
                FrameLayout layout = this.binding.getRoot();
                return layout;
            }
        }

        // Reached when either the progress bar or the recycler view is absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadingListBinding binding = this.binding;

        requireContext();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        RecyclerView list = binding.list;

        list.setLayoutManager(layoutManager);

        // Type 3 leaves the adapter's scope disabled. Every other type gives it this fragment's
        // lifecycle scope.
        if (this.type != 3) {
            this.adapter.scrollListening = true;
            this.adapter.coroutineScope = com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(this);
        }

        list.setAdapter(this.adapter);

        // Loading starts only after the adapter is attached to the list.
        com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(getViewLifecycleOwner()).launchWhenCreated(new FolderLoadCoroutine(this));

        // Added on every view creation and removed in onDestroyView, so listeners do not pile up
        // across view recreations.
        this.navController.addOnDestinationChangedListener(this.destinationListener);

        return;
    }

    @Override public final void onDestroyView() { super.onDestroyView();
        // From here on binding is null, so scrollToTop must only run while the view exists.
        this.binding = null;
        NavController controller = this.navController;
        controller.removeOnDestinationChangedListener(this.destinationListener);
    }

    /**
     * Requires a live view, because binding is read without a null check.
     */
    @Override public final void scrollToTop() {
        LoadingListBinding binding = this.binding;
        RecyclerView list = binding.list;
        list.scrollToPosition(0);
    }

    @Override public final void search(String s) {
        // Filtering goes through android.widget.Filter, which applies results asynchronously.
        this.adapter.getFilter().filter(s);
    }
}
