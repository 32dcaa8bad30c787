package cc.peldenor.ixnofen.app.actions;

import app.view.ViewProvider;

/**
 * A click on a row of a list: its position, its views and its item.
 */
public interface ItemClickListener {
    void onItemClick(int position, ViewProvider binding, Object data);

    /** The upload row's control button calls the listener under this name. */
    default void onBindItem(int position, ViewProvider holder, Object item) {
        onItemClick(position, holder, item);
    }
}
