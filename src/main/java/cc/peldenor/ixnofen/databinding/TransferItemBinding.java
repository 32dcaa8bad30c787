/*
 * Holds the views of one transfer card: a thumbnail, title, subtitle, size and date texts, a
 * linear progress bar and an action button. They are passed in already found and kept as public
 * final fields, and the card is returned as the root.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.view.ViewProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class TransferItemBinding implements ViewProvider {
  public final MaterialCardView card;

  public final ImageButton actionButton;

  public final ImageView thumbnail;

  public final LinearProgressIndicator progressBar;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  public final MaterialTextView size;

  public final MaterialTextView date;

  /**
   * Stores every argument unchecked. Four text views sit side by side here, so swapping two of
   * them still compiles but binds the wrong labels.
   */
  public TransferItemBinding(MaterialCardView card, ImageButton actionButton,
      ImageView thumbnail, LinearProgressIndicator progressBar, MaterialTextView title,
      MaterialTextView subtitle, MaterialTextView size, MaterialTextView date) {
    this.card = card;
    this.actionButton = actionButton;
    this.thumbnail = thumbnail;
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
    this.size = size;
    this.date = date;
  }

  @Override
  public final View getRoot() {
    return card;
  }
}
