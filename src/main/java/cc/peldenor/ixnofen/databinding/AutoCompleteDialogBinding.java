/*
 * Holds the views of a dialog with a title, a free-text input, a dropdown and positive and
 * negative buttons. The caller finds these views and passes them in, and the LinearLayout serves
 * as the root through ViewProvider.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class AutoCompleteDialogBinding implements ViewProvider {
  public final LinearLayout root;

  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  public final MaterialAutoCompleteTextView dropdown;

  public final TextInputEditText input;

  public final MaterialTextView title;

  /**
   * Stores each view as given with no checks, so a null passed here fails only when that field is
   * used.
   */
  public AutoCompleteDialogBinding(LinearLayout root, MaterialButton positiveButton,
      MaterialButton negativeButton, MaterialAutoCompleteTextView dropdown,
      TextInputEditText input, MaterialTextView title) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.dropdown = dropdown;
    this.input = input;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
