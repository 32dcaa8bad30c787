package handler;

import app.view.ViewProvider;

/**
 * The row click of a list (app.actions.ItemClickListener) under the name the adapter's row click
 * hands it on by.
 */
public interface ItemClickHandler {
    void onItemClick(int position, ViewProvider binding, Object data);
}
