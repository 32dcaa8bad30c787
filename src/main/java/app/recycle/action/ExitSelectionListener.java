/*
 * Handles a recycle bin dialog click. It ignores which button was pressed and runs the work in the
 * fragment's lifecycle scope, so the work stops when that lifecycle ends.
 */
package app.recycle.action;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Leaves selection mode, then launches DeleteSelectedCoroutine with the captured counter and
 * restore flag.
 */
public final class ExitSelectionListener implements DialogInterface.OnClickListener {
  public final RecycleBinFragment fragment;

  /**
   * The listener holds a shared reference here, not a copied int, so later writes to this counter
   * are still seen when the coroutine runs.
   */
  public final Ref.IntRef count;

  public final boolean restore;

  public ExitSelectionListener(
      RecycleBinFragment fragment, Ref.IntRef selectionCount, boolean restore) {
    this.fragment = fragment;
    this.count = selectionCount;
    this.restore = restore;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    RecycleBinFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Ref.IntRef count = this.count;
    Intrinsics.checkNotNullParameter(count, "$count");
    // Selection mode is turned off before the launch, so it is already false when the coroutine
    // starts. selectedCount is left for the coroutine.
    fragment.getViewModel().selectionMode = false;
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSelectedCoroutine(fragment, count, restore, null));
  }
}
