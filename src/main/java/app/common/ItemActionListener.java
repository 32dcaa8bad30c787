package app.common;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.app.actions.ItemClickListener;

/**
 * The upload list's row listener (app.files.UploadItemCallback): a row click listener that names the click
 * onAction.
 */
public interface ItemActionListener extends ItemClickListener {
    void onAction(int position, ViewProvider binding, Object data);

    @Override
    default void onItemClick(int position, ViewProvider binding, Object data) {
        onAction(position, binding, data);
    }
}
