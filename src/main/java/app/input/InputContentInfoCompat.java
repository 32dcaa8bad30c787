/*
 * Describes committed keyboard content: its URI, description, link and read permission, with
 * getContentInfo exposing the underlying object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompat {
   Uri getContentUri();

   ClipDescription getDescription();

   Object getContentInfo();

   Uri getLinkUri();

   void requestPermission();
}
