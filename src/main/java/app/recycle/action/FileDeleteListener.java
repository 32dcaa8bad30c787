/*
 * Handles a confirmation dialog click for one recycle bin file. It starts a removal coroutine in
 * the fragment's lifecycle scope and ignores both the dialog and the button that was pressed.
 */
package app.recycle.action;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches RemoveFromRecycleCoroutine for one file. The file, restore flag and position are all
 * fixed when the listener is built.
 */
public final class FileDeleteListener implements DialogInterface.OnClickListener {
  public final RecycleBinFragment fragment;

  public final IxnofenFile file;

  public final boolean restore;

  /**
   * This value goes to the coroutine unchanged and is not checked here against the fragment's
   * current list.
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
    // Because the fields are checked at click time and not at construction, a null fragment or
    // file fails only when the button is pressed.
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    IxnofenFile file = this.file;
    Intrinsics.checkNotNullParameter(file, "$ixnofenFile");
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFromRecycleCoroutine(file, restore, fragment, position, null));
  }
}
