package app.recycle.action;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyRecycleBinCoroutine(confirmDelete, fragment, null));
  }
}
