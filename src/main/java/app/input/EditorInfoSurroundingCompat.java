/*
 * Sets the editor's initial surrounding text, treating it as starting at offset zero.
 */
package app.input;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoSurroundingCompat {
   public static void setInitialSurroundingSubText(EditorInfo info, CharSequence text) {
      info.setInitialSurroundingSubText(text, 0);
   }
}
