/*
 * One Function1 serves two fragment callbacks, chosen by caseIndex. Case 0 takes a Result of
 * loaded files: it hides the progress view, replaces and refilters the file list and schedules a
 * list animation, or toasts the error message on failure. Any other value handles a back press. In
 * selection mode it clears selection; otherwise it navigates up, and if that fails it sends the
 * task to the back.
 */
package app.recycle.action;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.fragment.FragmentKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.adapter.FilterableListAdapter;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import cc.peldenor.ixnofen.databinding.LoadingListBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import results.KResult;

import cc.peldenor.ixnofen.util.ToastUtil;

public final class RecycleBinLambda extends Lambda<Unit> implements Function1<Object, Unit> {
  /**
   * 0 selects the load-result branch, and every other value falls to the back-press branch.
   */
  public final int caseIndex;

  public final RecycleBinFragment fragment;

  public RecycleBinLambda(RecycleBinFragment fragment, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(Object argument) {
    Unit unit = Unit.INSTANCE;
    int caseIndex = this.caseIndex;
    RecycleBinFragment fragment = this.fragment;
    switch (caseIndex) {
      case 0:
        java.lang.Throwable error;
        Result result = (Result) argument;
        LoadingListBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        View view = binding.progress;
        Intrinsics.checkNotNullExpressionValue(view, "binding.progressbar");
        // The progress view hides but keeps its layout space, on success and on failure alike.
        view.setVisibility(View.INVISIBLE);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        Object data = KResult.unbox(result);
        // Only a success replaces the list, so a failed load leaves the earlier files shown.
        if (!(data instanceof Result.Failure)) {
            List files = (List) data;
            ArrayList filesList = fragment.files;
            // The fragment's existing list is cleared and refilled in place rather than swapped
            // for a new one, then the adapter filter is run again.
            filesList.clear();
            filesList.addAll(files);
            fragment.adapter.applyFilter();
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.list.scheduleLayoutAnimation();
        }
        // This check is separate from the branch above. When it yields an error, its message is
        // shown as a toast.
        error = KResult.exceptionOf(data);
        if (error != null) {
            ToastUtil.show(error.getMessage());
        }
        break;
      default:
        OnBackPressedCallback backCallback = (OnBackPressedCallback) argument;
        Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
        // The first back press in selection mode only leaves that mode, and a later press
        // navigates.
        if (fragment.getViewModel().selectionMode) {
            fragment.getViewModel().selectionMode = false;
            fragment.getViewModel().selectedCount = 0;
            int i = 0;
            for (Object item : fragment.files) {
                int nextIndex = i + 1;
                // The index becomes negative only after it wraps past Integer.MAX_VALUE, and that
                // case throws.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                IxnofenFile file = (IxnofenFile) item;
                if (file.isSelected()) {
                    file.setSelected(false);
                    // Only changed rows are refreshed. For example, if files 0 and 3 are selected,
                    // this makes two single-item refreshes, at 0 and at 3.
                    FilterableListAdapter.refreshItemRange(fragment.adapter, i, 1);
                }
                i = nextIndex;
            }
        } else if (!FragmentKt.findNavController(fragment)
                .navigateUp()) {
            fragment.requireActivity().moveTaskToBack(false);
        }
        break;
    }
    // Both branches return the same Unit.INSTANCE.
    return unit;
  }
}
