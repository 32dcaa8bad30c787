package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.view.ViewProvider;

/**
 * One fixed layout with a MaterialCardView root, so no variant is needed and getRoot returns the
 * card directly.
 */
public final class CardBinding implements ViewProvider {
    public final MaterialCardView root;
    public final ImageView icon;
    public final MaterialTextView title;

    public CardBinding(MaterialCardView materialCardView, ImageView imageView, MaterialTextView materialTextView) {
        this.root = materialCardView;
        this.icon = imageView;
        this.title = materialTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
