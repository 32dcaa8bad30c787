package app.recycle.action;

import android.content.DialogInterface;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;

import coroutines.CoroutineUtils;

import util.FileUtils;

/**
 * Launches RemoveFromRecycleCoroutine for one file. The file, restore flag and position are all
 * fixed when the listener is built.
 */
public final class FileDeleteListener implements DialogInterface.OnClickListener {
  public final RecycleBinFragment fragment;

  public final IxnofenFile file;

  public final boolean restore;

  /**
   * Later changes to the list don't update this value.
   */
  public final int position;

  public FileDeleteListener(
      RecycleBinFragment fragment, IxnofenFile file, boolean restore, int position) {
    this.fragment = fragment;
    this.file = file;
    this.restore = restore;
    this.position = position;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    RecycleBinFragment fragment = this.fragment;
    // A null capture fails here on click, before anything is launched.
    FileUtils.checkNotNullParameter("this$0", fragment);
    IxnofenFile file = this.file;
    FileUtils.checkNotNullParameter("$ixnofenFile", file);
    CoroutineUtils.launch(com.bumptech.glide.I1I1II111ll_2.Il1l11IIl1llIllIlll(fragment), null, new RemoveFromRecycleCoroutine(file, restore, fragment, position, null), 3);
  }
}
