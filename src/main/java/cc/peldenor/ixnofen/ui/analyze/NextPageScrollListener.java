package cc.peldenor.ixnofen.ui.analyze;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import analyze.AnalyzeFolderDialogFragmentArgs;
import analyze.IxnofenShareViewModel;

/**
 * Kind 1: when the shared folder dialog's
 * list is scrolled to its end, the dialog's view model loads the next page of the folder (it loads
 * only when it may). The list shows all its rows inside the sheet's NestedScrollView, which
 * scrolls in its place: the sheet scrolled to its end loads the next page the same way.
 */
public final class NextPageScrollListener extends RecyclerView.OnScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final int kind;
    public final Object target;

    public NextPageScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) loadNextPage();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY && !v.canScrollVertically(1)) loadNextPage();
    }

    private void loadNextPage() {
        Fragment fragment = (Fragment) target;
        IxnofenShareViewModel viewModel = new ViewModelProvider(fragment).get(IxnofenShareViewModel.class);
        viewModel.loadFile(fragment.requireContext(),
                AnalyzeFolderDialogFragmentArgs.fromBundle(fragment.requireArguments()).getShare());
    }
}
