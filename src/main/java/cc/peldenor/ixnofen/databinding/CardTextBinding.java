/*
 * Holds the views of one file selector item, a card with an icon, a name and a description line,
 * and hands the card back as its root. inflate builds the card from item_list_file_selector and
 * finds the three inner views by id.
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

public final class CardTextBinding implements ViewProvider {
    public final MaterialCardView root;
    public final ImageView icon;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    // The names the file selector reads: card = root, name = title, description = subtitle.
    public final MaterialCardView card;
    public final MaterialTextView name;
    public final MaterialTextView description;

    public CardTextBinding(MaterialCardView materialCardView, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.root = materialCardView;
        this.icon = imageView;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
        // card, name and description point to the same views as root, title and subtitle, so
        // either set of names reads and writes the same widgets.
        this.card = materialCardView;
        this.name = materialTextView;
        this.description = materialTextView2;
    }

    /** Inflates item_list_file_selector with attachToRoot false. */
    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_list_file_selector, parent, false);
        // Each id is looked up inside the inflated card, and the cast needs the layout's top view
        // to be a MaterialCardView.
        return new CardTextBinding((MaterialCardView) root, root.findViewById(R.id.iv_file_icon),
                root.findViewById(R.id.tv_file_name), root.findViewById(R.id.tv_file_desc));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
