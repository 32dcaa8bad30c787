/*
 * Inflates the upload toolbar layout, finds its three buttons by id and wraps them with the toggle
 * group as root; inflate stops at the first button the layout lacks and throws naming it, and
 * getRoot hands out the toggle group.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import app.view.ViewProvider;

import cc.peldenor.ixnofen.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The upload screen's part of the main toolbar (content_toolbar_upload): a toggle group of the
 * search, file and classification buttons, in the order of the pages.
 */
public final class ContentToolbarUploadBinding implements ViewProvider {
  public final MaterialButtonToggleGroup container;

  public final MaterialButton btnSearch;

  public final MaterialButton btnFile;

  public final MaterialButton btnClassification;

  public ContentToolbarUploadBinding(MaterialButtonToggleGroup container, MaterialButton btnSearch,
      MaterialButton btnFile, MaterialButton btnClassification) {
    this.container = container;
    this.btnSearch = btnSearch;
    this.btnFile = btnFile;
    this.btnClassification = btnClassification;
  }

  public static ContentToolbarUploadBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters are dropped, so the caller must supply
    // them when it adds the view.
    final View root = inflater.inflate(R.layout.content_toolbar_upload, null, false);
    // id is set before each lookup, so after a failed lookup it names the missing button for the
    // exception.
    int id = R.id.btn_search;
    final MaterialButton btnSearch = (MaterialButton) ViewBindings.findChildViewById(root, id);
    if (btnSearch != null) {
      id = R.id.btn_file;
      final MaterialButton btnFile = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (btnFile != null) {
        id = R.id.btn_classification;
        final MaterialButton btnClassification = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnClassification != null) {
          // The layout's root must itself be the toggle group, or this cast throws.
          return new ContentToolbarUploadBinding((MaterialButtonToggleGroup) root, btnSearch, btnFile,
              btnClassification);
        }
      }
    }
    final String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return container;
  }
}
