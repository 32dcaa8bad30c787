/*
 * Holds a frame layout's root, a content view and a footer view, and returns the root typed by the
 * variant that built it.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.view.ViewProvider;

public class FrameBinding implements ViewProvider {
    public final View contentView;
    public final View footerView;
    // footerView under the name the upload screen's search box reads it (its ViewPager2).
    public final View pager;

    // Tells which layout this binding was created for, and so the type of the root view.
    public final int variant;
    public final ViewGroup root;

    /**
     * The int comes last and selects the variant that getRoot casts by.
     */
    public FrameBinding(ViewGroup viewGroup, View view, View view2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.contentView = view;
        this.footerView = view2;
        // pager and footerView are one and the same view.
        this.pager = view2;
    }

    @Override
    public final View getRoot() {
        int i = this.variant;
        ViewGroup viewGroup = this.root;
        // Variant 0 casts to MaterialButtonToggleGroup, 1 to FrameLayout, 2 to NestedScrollView,
        // and 3 or any other value to LinearLayout, since both inner switches return LinearLayout
        // in every case; a root that does not fit its variant throws ClassCastException.
        switch (i) {
            case 0:
                return (MaterialButtonToggleGroup) viewGroup;
            case 1:
                return (FrameLayout) viewGroup;
            case 2:
                return (NestedScrollView) viewGroup;
            case 3:
                switch (i) {
                    case 3:
                        return (LinearLayout) viewGroup;
                    default:
                        return (LinearLayout) viewGroup;
                }
            default:
                switch (i) {
                    case 3:
                        return (LinearLayout) viewGroup;
                    default:
                        return (LinearLayout) viewGroup;
                }
        }
    }
}
