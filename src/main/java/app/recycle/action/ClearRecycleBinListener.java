package app.recycle.action;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;

import coroutines.CoroutineUtils;

import util.FileUtils;

/**
 * Launches EmptyRecycleBinCoroutine on a scope obtained from the fragment. restore is fixed
 * when the listener is built and passed through unchanged.
 */
public final class ClearRecycleBinListener implements DialogInterface.OnClickListener {
  public final RecycleBinFragment fragment;

  public final boolean restore;

  public ClearRecycleBinListener(
      RecycleBinFragment fragment, boolean restore) {
    this.fragment = fragment;
    this.restore = restore;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    RecycleBinFragment fragment = this.fragment;
    FileUtils.checkNotNullParameter("this$0", fragment);
    CoroutineUtils.launch(com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(fragment), null, new EmptyRecycleBinCoroutine(restore, fragment, null), 3);
  }
}
