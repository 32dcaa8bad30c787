package app.common;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.app.actions.ItemClickListener;

/** A row click (or row control-button click) given as onAction. */
public interface ItemActionListener extends ItemClickListener {
    void onAction(int position, ViewProvider binding, Object data);

    @Override
    default void onItemClick(int position, ViewProvider binding, Object item) {
        onAction(position, binding, item);
    }
}
