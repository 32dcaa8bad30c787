/*
 * Intercepts rich content committed by the keyboard: the wrapped connection only sees
 * commitContent when ContentActionHandler declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {

   public final ContentActionHandler actionHandler;

   public ContentInputConnection(InputConnection inputConnection, ContentActionHandler actionHandler) {
      // Passing false makes the wrapper immutable, so setTarget cannot swap the underlying
      // connection.
      super(inputConnection, false);
      this.actionHandler = actionHandler;
   }

   @Override
   public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
      // Wrapping happens only on API 25 and later; below that, or for a null info, the handler
      // receives null.
      InputContentInfoCompat inputContentInfoCompat =
            inputContentInfo != null && (Build.VERSION.SDK_INT >= 25)
                  ? InputContentInfoCompat.wrap(inputContentInfo) : null;

      if (actionHandler.onCommitContent(inputContentInfoCompat, flags, opts)) {
         return true;
      }

      return super.commitContent(inputContentInfo, flags, opts);
   }
}
