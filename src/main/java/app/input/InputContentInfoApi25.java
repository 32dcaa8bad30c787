/*
 * Implements the app's InputContentInfoCompat by delegating each call to a platform
 * InputContentInfo, a class that exists from API 25. One constructor adopts an existing object
 * passed as Object, and the other builds a new one from a content URI, description and link URI.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoApi25 implements InputContentInfoCompat {
   public final InputContentInfo inputContentInfo;

   /**
    * The cast throws ClassCastException unless contentInfo is a platform InputContentInfo.
    */
   public InputContentInfoApi25(Object contentInfo) {
      this.inputContentInfo = (InputContentInfo)contentInfo;
   }

   @Override
   public final Uri getContentUri() {
      return this.inputContentInfo.getContentUri();
   }

   @Override
   public final ClipDescription getDescription() {
      return this.inputContentInfo.getDescription();
   }

   @Override
   public final Object getContentInfo() {
      // Returns the wrapped platform object itself, for callers that need the framework type.
      return this.inputContentInfo;
   }

   @Override
   public final Uri getLinkUri() {
      return this.inputContentInfo.getLinkUri();
   }

   @Override
   public final void requestPermission() {
      this.inputContentInfo.requestPermission();
   }

   public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
   }
}
