package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.view.ViewProvider;

/**
 * Like CardBinding but with a subtitle. Its MaterialCardView root means getRoot needs no variant
 * check or cast.
 */
public final class CardTextBinding implements ViewProvider {
    public final MaterialCardView root;
    public final ImageView icon;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    public CardTextBinding(MaterialCardView materialCardView, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.root = materialCardView;
        this.icon = imageView;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
