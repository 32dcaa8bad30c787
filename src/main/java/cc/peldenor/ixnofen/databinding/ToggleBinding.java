/*
 * Holds the views of several small layouts, a toolbar toggle, a button row and a list with text
 * inputs, under shared field names, and returns the container as root. Each constructor fixes the
 * variant and which widget each field holds, so firstButton, secondView, toggleGroup and thirdView
 * mean different things per variant.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class ToggleBinding extends databinding.InputDialogBinding implements ViewProvider {
    public final View toggleGroup;
    public final MaterialButton firstButton;
    public final TextView secondView;
    public final View thirdView;

    // Tells which layout this binding was created for, and so the type of the root view.
    public final int variant;
    public final LinearLayout container;

    public ToggleBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2, View view, View view2, int i) {
        // Variant 2 is the new-folder dialog.
        if (i == 2) {
            // Only variant 2 fills the inherited cancelButton, newFolderButton, descInput and
            // nameInput; other variants leave them at their defaults.
            this.cancelButton = materialButton;
            this.newFolderButton = materialButton2;
            this.descInput = view;
            this.nameInput = view2;
        }
        this.variant = i;
        this.container = linearLayout;
        this.firstButton = materialButton;
        this.secondView = materialButton2;
        this.toggleGroup = view;
        this.thirdView = view2;
    }

    /**
     * The transfers screen's toolbar toggle (content_toolbar_transmission): the group and its download and
     * upload buttons.
     */
    public ToggleBinding(MaterialButtonToggleGroup materialButtonToggleGroup, MaterialButton btnDownload, MaterialButton btnUpload, int i) {
        // Delegates with null for the last two views, so toggleGroup and thirdView are null in a
        // binding built here.
        this(materialButtonToggleGroup, btnDownload, btnUpload, null, null, i);
    }

    public final MaterialButton getBtnDownload() {
        return this.firstButton;
    }

    public final MaterialButton getBtnUpload() {
        // The cast holds only when secondView is a MaterialButton; in the binding built with a
        // RecyclerView it is a TextInputEditText and the cast throws.
        return (MaterialButton) this.secondView;
    }

    /**
     * Fixes variant 0 directly: container is the outer toggle group, and toggleGroup holds the
     * second group passed last.
     */
    public ToggleBinding(MaterialButtonToggleGroup materialButtonToggleGroup, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButtonToggleGroup materialButtonToggleGroup2) {
        this.variant = 0;
        this.container = materialButtonToggleGroup;
        this.firstButton = materialButton;
        this.secondView = materialButton2;
        this.thirdView = materialButton3;
        this.toggleGroup = materialButtonToggleGroup2;
    }

    @Override
    public final View getRoot() {
        int i = this.variant;
        LinearLayout materialButtonToggleGroup = this.container;
        // Variant 0 casts the container to MaterialButtonToggleGroup, which throws if a variant 0
        // binding was built around a plain LinearLayout.
        switch (i) {
            case 0:
                return (MaterialButtonToggleGroup) materialButtonToggleGroup;
            default:
                return materialButtonToggleGroup;
        }
    }

    public final LinearLayout getContainer() {
        return this.container;
    }

    public ToggleBinding(LinearLayout linearLayout, RecyclerView recyclerView, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2) {
        this.variant = 1;
        this.container = linearLayout;
        this.toggleGroup = recyclerView;
        this.firstButton = materialButton;
        // In this variant secondView and thirdView hold the two text inputs, and toggleGroup holds
        // the RecyclerView.
        this.secondView = textInputEditText;
        this.thirdView = textInputEditText2;
    }
}
