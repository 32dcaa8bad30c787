package analyze;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import cc.peldenor.ixnofen.databinding.ScrollableListBinding;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFolderDialogFragment;

import com.bumptech.glide.RequestManagerFactory;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import common.FileUtils;
import ui.adapter.FilterableListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import state.CoroutineState;

/**
 * Kind 0 receives a loaded file list. Any other kind handles the back-press callback.
 */
public final class AnalyzeFolderLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final AnalyzeFolderDialogFragment fragment;

    public AnalyzeFolderLambda(AnalyzeFolderDialogFragment analyzeFolderDialogFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = analyzeFolderDialogFragment;
    }

    @Override // function.FileCallback
    public final Unit invoke(Object obj) {
        Unit coroutineState = CoroutineState.SUSPENDED;
        int i = 0;
        int i2 = this.kind;
        AnalyzeFolderDialogFragment analyzeFolderDialogFragment = this.fragment;
        switch (i2) {
            case 0:
                List list = (List) obj;
                ScrollableListBinding scrollableListBinding = analyzeFolderDialogFragment.binding;
                FileUtils.checkNotNull(scrollableListBinding);
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) scrollableListBinding.progress;
                FileUtils.checkNotNullExpression("binding.progressbar", circularProgressIndicator);
                // 4 is View.INVISIBLE, so the indicator keeps its layout space.
                circularProgressIndicator.setVisibility(4);
                ArrayList arrayList = analyzeFolderDialogFragment.items;
                // The old count is read before clear because it becomes the start of the inserted
                // range reported below.
                int size = arrayList.size();
                arrayList.clear();
                // A null list throws here, after items has already been cleared.
                FileUtils.checkNotNullExpression("it", list);
                arrayList.addAll(list);
                // When loadStep is 1 the whole list is redrawn. Otherwise only a range insertion
                // is reported.
                if (analyzeFolderDialogFragment.getAnalyzeViewModel().loadStep == 1) {
                    i = 1;
                }
                RecyclerView.Adapter adapter = analyzeFolderDialogFragment.adapter;
                if (i != 0) {
                    adapter.notifyDataSetChanged();
                    return coroutineState;
                }
                adapter.notifyItemRangeInserted(size, arrayList.size() - size);
                return coroutineState;
            default:
                FileUtils.checkNotNullParameter("$this$addCallback", (OnBackPressedCallback) obj);
                // While isBound, back clears all selections and resets position instead of
                // leaving. Without a bound selection and with no selection active, the task is
                // sent to the background.
                if (analyzeFolderDialogFragment.isBound) {
                    analyzeFolderDialogFragment.isBound = false;
                    analyzeFolderDialogFragment.position = 0;
                    for (Object item : analyzeFolderDialogFragment.items) {
                        int i3 = i + 1;
                        // A negative index means the counter overflowed past Integer.MAX_VALUE,
                        // which throws.
                        if (i >= 0) {
                            IxnofenFile ixnofenFile = (IxnofenFile) item;
                            if (ixnofenFile.isSelected()) {
                                ixnofenFile.setSelected(false);
                                // Only rows whose selection actually changed are refreshed, one
                                // item each.
                                FilterableListAdapter.refreshItemRange(analyzeFolderDialogFragment.adapter, i, 1);
                            }
                            i = i3;
                        } else {
                            FileUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else if (!RequestManagerFactory.with(analyzeFolderDialogFragment).navigateUp()) {
                    // With false, moveTaskToBack acts only when this activity is the root of its
                    // task.
                    analyzeFolderDialogFragment.requireActivity().moveTaskToBack(false);
                }
                return coroutineState;
        }
    }
}
