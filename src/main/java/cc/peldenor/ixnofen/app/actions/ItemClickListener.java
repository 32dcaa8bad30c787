package cc.peldenor.ixnofen.app.actions;

import app.view.ViewProvider;
import handler.ItemClickHandler;

/**
 * The click listener a list adapter keeps for its rows (and the upload row's control button). The
 * upload row's button calls it as onBindItem.
 */
public interface ItemClickListener extends ItemClickHandler {
    default void onBindItem(int position, ViewProvider holder, Object item) {
        onItemClick(position, holder, item);
    }
}
