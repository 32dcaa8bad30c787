/*
 * Holds a content layout's root plus its label, button and other child views, and returns the root
 * typed by the layout variant that built it.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.view.ViewProvider;

public final class ContentBinding implements ViewProvider {
    public final View actionView;
    public final Button button;
    public final View nameView;
    public final TextView label;
    public final ViewGroup root;
    public final View statusView;
    public final TextView sizeView;

    // Tells which layout this binding was created for, and so the type of the root view.
    public final int variant;

    /**
     * The last argument picks the variant; the views before it come in this order: root, label,
     * button, action, name, size, status.
     */
    public ContentBinding(ViewGroup viewGroup, TextView textView, Button button, View view, View view2, TextView textView2, View view3, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.label = textView;
        this.button = button;
        this.actionView = view;
        this.nameView = view2;
        this.sizeView = textView2;
        this.statusView = view3;
    }

    @Override
    public final View getRoot() {
        int i = this.variant;
        ViewGroup viewGroup = this.root;
        // Variant 0 returns the root as a NestedScrollView and any other value as a LinearLayout;
        // a root of another type makes the cast throw ClassCastException.
        switch (i) {
            case 0:
                return (NestedScrollView) viewGroup;
            default:
                return (LinearLayout) viewGroup;
        }
    }
}
