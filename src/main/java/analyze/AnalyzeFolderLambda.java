/*
 * Handles two callbacks for the analyze-folder dialog, chosen by kind. Kind 0 receives a freshly
 * loaded list, hides the progress indicator, copies the list into the fragment's items and tells
 * the adapter what changed. Any other kind is an on-back-pressed callback that first leaves
 * selection mode and otherwise navigates up. Both paths read and write fields of the same
 * fragment. The binding must still be set when kind 0 runs, and items must hold only IxnofenFile
 * objects for the back path.
 */
package analyze;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import cc.peldenor.ixnofen.databinding.ScrollableListBinding;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.adapter.FilterableListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnalyzeFolderLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Selects the branch in invoke: 0 is the list update, and every other value is the back
     * handler.
     */
    public final int kind;
    public final AnalyzeFolderDialogFragment fragment;

    public AnalyzeFolderLambda(AnalyzeFolderDialogFragment analyzeFolderDialogFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = analyzeFolderDialogFragment;
    }

    @Override // function.FileCallback
    public final Unit invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        // i does double duty. In kind 0 it becomes 1 when a full refresh is needed, and in the
        // back path it is the running item index starting at 0.
        int i = 0;
        int kind = this.kind;
        AnalyzeFolderDialogFragment analyzeFolderDialogFragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) argument;
                // checkNotNull throws if the view binding is already cleared, so this callback
                // must not run after the view is gone.
                ScrollableListBinding scrollableListBinding = analyzeFolderDialogFragment.binding;
                Intrinsics.checkNotNull(scrollableListBinding);
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) scrollableListBinding.progress;
                Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "binding.progressbar");
                // INVISIBLE, not GONE, so the indicator keeps its layout space.
                circularProgressIndicator.setVisibility(View.INVISIBLE);
                ArrayList items = analyzeFolderDialogFragment.items;
                // The old count is taken before clearing so that the insert range below can start
                // where the old list ended.
                int size = items.size();
                items.clear();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                items.addAll(list);
                // loadStep 1 forces notifyDataSetChanged, and any other step reports only a range
                // insert.
                if (analyzeFolderDialogFragment.getAnalyzeViewModel().loadStep == 1) {
                    i = 1;
                }
                RecyclerView.Adapter adapter = analyzeFolderDialogFragment.adapter;
                if (i != 0) {
                    adapter.notifyDataSetChanged();
                    return unit;
                }
                // Reports positions from the old size onward as new. With 20 old items and a
                // 50-item list, this is notifyItemRangeInserted(20, 30).
                adapter.notifyItemRangeInserted(size, items.size() - size);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) argument, "$this$addCallback");
                // While selectMode, back clears all selections and resets selectedCount instead of
                // leaving. Without a bound selection and with no selection active, the task is
                // sent to the background.
                if (analyzeFolderDialogFragment.selectMode) {
                    analyzeFolderDialogFragment.selectMode = false;
                    analyzeFolderDialogFragment.selectedCount = 0;
                    for (Object item : analyzeFolderDialogFragment.items) {
                        int nextIndex = i + 1;
                        // The negative check catches an index that wrapped past Integer.MAX_VALUE.
                        // throwIndexOverflow throws, and throw null only tells the compiler that
                        // the branch ends.
                        if (i >= 0) {
                            IxnofenFile ixnofenFile = (IxnofenFile) item;
                            if (ixnofenFile.isSelected()) {
                                ixnofenFile.setSelected(false);
                                // Only rows whose flag actually changed are refreshed, one
                                // position at a time.
                                FilterableListAdapter.refreshItemRange(analyzeFolderDialogFragment.adapter, i, 1);
                            }
                            i = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else if (!FragmentKt.findNavController(analyzeFolderDialogFragment).navigateUp()) {
                    analyzeFolderDialogFragment.requireActivity().moveTaskToBack(false);
                }
                return unit;
        }
    }
}
