/*
 * Inflates the folder row for a RecyclerView from its own layout, looking up the same three ids as
 * the file row: icon, description and name. Each lookup runs only after the previous one
 * succeeded. The method either returns a binding rooted at the card or throws, naming the first id
 * that is absent.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import cc.peldenor.ixnofen.R;

import app.view.ViewProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FolderItemBinding implements ViewProvider {
  public final MaterialCardView card;

  public final ImageView icon;

  public final MaterialTextView description;

  public final MaterialTextView name;

  public FolderItemBinding(MaterialCardView card, ImageView icon, MaterialTextView description,
      MaterialTextView name) {
    this.card = card;
    this.icon = icon;
    this.description = description;
    this.name = name;
  }

  public static FolderItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // Passing false leaves attaching to the RecyclerView, while parent still supplies the layout
    // parameters.
    final var root = inflater.inflate(R.layout.item_list_folder, parent, false);
    // Holds the id of the view currently looked up, reported if it is missing
    int id = R.id.iv_file_icon;
    final var icon = (ImageView) ViewBindings.findChildViewById(root, id);
    if (icon != null) {
      id = R.id.tv_file_desc;
      final var description = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (description != null) {
        id = R.id.tv_file_name;
        final var name = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (name != null) {
          // The layout's top view must be a MaterialCardView, or this cast throws.
          return new FolderItemBinding((MaterialCardView) root, icon, description, name);
        }
      }
    }
    // id still holds the lookup that failed. For example, a missing name view reports
    // tv_file_name.
    final var resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return card;
  }
}
