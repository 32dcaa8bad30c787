package ui.adapter;

import androidx.recyclerview.widget.lIIIlIIllII1I1II1_2;

import app.view.ViewProvider;

public final class BindingViewHolder extends lIIIlIIllII1I1II1_2 {
    public final ViewProvider binding;

    public BindingViewHolder(ViewProvider viewBinding) {
        // The holder's item view is always the binding's root.
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
