package androidx.recyclerview.widget;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analyze.AnalyzeFolderDialogFragmentArgs;
import analyze.IxnofenShareViewModel;

/**
 * The app's scroll listener (under an obfuscated name). Kind 1: when the shared folder dialog's
 * list is scrolled to its end, the dialog's view model loads the next page of the folder (it loads
 * only when it may).
 */
public final class IlI111l1I1Ill_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public IlI111l1I1Ill_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Fragment fragment = (Fragment) target;
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            IxnofenShareViewModel viewModel = new ViewModelProvider(fragment).get(IxnofenShareViewModel.class);
            viewModel.loadFile(fragment.requireContext(),
                    AnalyzeFolderDialogFragmentArgs.fromBundle(fragment.requireArguments()).getShare());
        }
    }
}
