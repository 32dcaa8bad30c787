/*
 * Gathers the views of one selectable file row so a caller can reach them through fields instead
 * of repeated lookups. The caller builds all eight views and passes them to the constructor, which
 * stores each in a final field, so the binding keeps pointing at those views for its whole life.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.view.ViewProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one selectable file item's views, and getRoot returns the card. title, subtitle and date
 * are all MaterialTextView. Only the constructor's argument order tells them apart.
 */
public final class SelectableFileItemBinding implements ViewProvider {
  public final MaterialCardView card;

  public final ImageButton moreButton;

  public final MaterialCheckBox checkBox;

  public final ImageView icon;

  public final LinearProgressIndicator progressBar;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  public final MaterialTextView date;

  /**
   * No argument is checked, so a null card would make getRoot return null.
   */
  public SelectableFileItemBinding(MaterialCardView card, ImageButton moreButton,
      MaterialCheckBox checkBox, ImageView icon, LinearProgressIndicator progressBar,
      MaterialTextView title, MaterialTextView subtitle, MaterialTextView date) {
    this.card = card;
    this.moreButton = moreButton;
    this.checkBox = checkBox;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
  }

  /**
   * Returning the card gives callers the view to attach.
   */
  @Override
  public final View getRoot() {
    return card;
  }
}
