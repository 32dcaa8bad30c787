/*
 * Sets the MIME types an editor accepts for committed content by writing
 * EditorInfo.contentMimeTypes directly.
 */
package app.input;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoContentCompat {
   public static void setContentMimeTypes(EditorInfo info, String[] contentMimeTypes) {
      info.contentMimeTypes = contentMimeTypes;
   }
}
