/*
 * Holds the views of one grid list item, a card with an icon and a title, and hands the card back
 * as its root. inflate builds the card from item_list_grid and then finds the icon and title
 * inside it by id.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.R;

public final class CardBinding implements ViewProvider {
    public final MaterialCardView root;
    public final ImageView icon;
    public final MaterialTextView title;

    // The name the grid adapter reads for title.
    public final MaterialTextView description;

    public CardBinding(MaterialCardView materialCardView, ImageView imageView, MaterialTextView materialTextView) {
        this.root = materialCardView;
        this.icon = imageView;
        this.title = materialTextView;
        // description is the same view as title, so text set through either name lands in one
        // view.
        this.description = materialTextView;
    }

    /** Inflates item_list_grid with attachToRoot false. */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_list_grid, parent, false);
        // The cast requires the layout's top view to be a MaterialCardView.
        return new CardBinding((MaterialCardView) root, root.findViewById(R.id.icon), root.findViewById(R.id.tv_title));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
