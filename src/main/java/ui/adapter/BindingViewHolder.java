/*
 * Wraps a ViewProvider in a RecyclerView view holder, using its root as the item view and keeping
 * the binding for later binds.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewProvider binding;

    public BindingViewHolder(ViewProvider viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
