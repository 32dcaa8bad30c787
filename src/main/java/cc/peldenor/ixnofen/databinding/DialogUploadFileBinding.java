/*
 * Inflates the upload dialog layout, optionally adds it to a parent, and finds the folder field
 * and both buttons, throwing for the first one absent; the folder field is exposed under two
 * names, inputLayout and title.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import app.view.ViewProvider;

import cc.peldenor.ixnofen.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The upload dialog's layout (dialog_upload_file): the folder field (an exposed dropdown) and the
 * cancel and upload buttons.
 */
public final class DialogUploadFileBinding implements ViewProvider {
  public final LinearLayout root;

  public final TextInputLayout inputLayout;

  /**
   * inputLayout under the name FolderActionClickListener reads it.
   */
  public final TextInputLayout title;

  public final MaterialButton btnCancel;

  public final MaterialButton btnUpload;

  public DialogUploadFileBinding(LinearLayout root, TextInputLayout inputLayout,
      MaterialButton btnCancel, MaterialButton btnUpload) {
    this.root = root;
    this.inputLayout = inputLayout;
    // title and inputLayout are the same object, so changes made through either show in both.
    this.title = inputLayout;
    this.btnCancel = btnCancel;
    this.btnUpload = btnUpload;
  }

  public static DialogUploadFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent with attach false so the parent's layout params are applied, then
    // added by hand below; parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id follows each lookup so the exception names the missing view.
    int id = R.id.textField;
    final TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
    if (inputLayout != null) {
      id = R.id.btn_cancel;
      final MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (btnCancel != null) {
        id = R.id.btn_upload;
        final MaterialButton btnUpload = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnUpload != null) {
          // The layout root must be a LinearLayout, or this cast throws.
          return new DialogUploadFileBinding((LinearLayout) root, inputLayout, btnCancel, btnUpload);
        }
      }
    }
    final String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
