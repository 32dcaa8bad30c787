package app.recycle.action;

import kotlin.jvm.internal.Ref;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;

import coroutines.CoroutineUtils;

import util.FileUtils;

/**
 * Leaves selection mode, then launches DeleteSelectedCoroutine with the captured counter and
 * restore flag.
 */
public final class ExitSelectionListener implements DialogInterface.OnClickListener {
  public final RecycleBinFragment fragment;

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
    FileUtils.checkNotNullParameter("this$0", fragment);
    Ref.IntRef count = this.count;
    FileUtils.checkNotNullParameter("$count", count);
    // Cleared before the launch, so back presses skip the selection branch while the coroutine
    // runs. selectedCount and the file flags are not touched here.
    fragment.getViewModel().selectionMode = false;
    CoroutineUtils.launch(com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(fragment), null, new DeleteSelectedCoroutine(fragment, count, restore, null), 3);
  }
}
