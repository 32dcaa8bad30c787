package app.recycle.action;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;

import coroutines.CoroutineUtils;

import util.FileUtils;

/**
 * Launches EmptyRecycleBinCoroutine on a scope obtained from the fragment. confirmDelete is fixed
 * when the listener is built and passed through unchanged.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
  public final RecycleBinFragment fragment;

  public final boolean confirmDelete;

  public ConfirmDeleteListener(
      RecycleBinFragment fragment, boolean confirmDelete) {
    this.fragment = fragment;
    this.confirmDelete = confirmDelete;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int defaultPosition = RecycleBinFragment.defaultPosition;
    RecycleBinFragment fragment = this.fragment;
    FileUtils.checkNotNullParameter("this$0", fragment);
    CoroutineUtils.launch(com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(fragment), null, new EmptyRecycleBinCoroutine(confirmDelete, fragment, null), 3);
  }
}
