/*
 * Handles a dialog button press by starting the recycle-bin coroutine in the fragment's lifecycle
 * scope, so the work stops once that lifecycle is destroyed; the dialog and the pressed button are
 * not read.
 */
package app.recycle.action;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
    // Fails fast with an exception naming this$0 when the stored fragment is null, before its
    // lifecycle scope is read.
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyRecycleBinCoroutine(restore, fragment, null));
  }
}
