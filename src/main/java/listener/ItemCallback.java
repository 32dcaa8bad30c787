package listener;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.app.actions.ItemClickListener;

/**
 * A row click listener (the user page's grid, cc.peldenor.ixnofen.ui.user.UserMenuCallback) that names the click
 * onResult.
 */
public interface ItemCallback extends ItemClickListener {
    void onResult(int position, ViewProvider holder, Object data);

    @Override
    default void onItemClick(int position, ViewProvider binding, Object data) {
        onResult(position, binding, data);
    }
}
