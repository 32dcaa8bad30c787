/*
 * Gathers the settings form's views so callers reach them through public fields. The constructor
 * takes eight already-built views and stores each in a final field without checks. getRoot then
 * yields the ConstraintLayout to attach, while the buttons, switch, inputs and icon stay reachable
 * on their own.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the settings form views, and getRoot returns the ConstraintLayout root.
 */
public final class SettingsFormBinding implements ViewProvider {
  public final ConstraintLayout root;

  /**
   * confirmButton and cancelButton share the MaterialButton type, so swapping them in the
   * constructor call still compiles.
   */
  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final MaterialSwitch toggle;

  public final TextInputEditText nameInput;

  public final TextInputEditText pathInput;

  public final TextInputEditText sizeInput;

  public final ImageView icon;

  /**
   * The three TextInputEditText parameters share a type. Only the argument order name, path, size
   * keeps them apart.
   */
  public SettingsFormBinding(ConstraintLayout root, MaterialButton confirmButton,
      MaterialButton cancelButton, MaterialSwitch toggle, TextInputEditText nameInput,
      TextInputEditText pathInput, TextInputEditText sizeInput, ImageView icon) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.toggle = toggle;
    this.nameInput = nameInput;
    this.pathInput = pathInput;
    this.sizeInput = sizeInput;
    this.icon = icon;
  }

  /**
   * A null root passed to the constructor comes back here unchanged.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
