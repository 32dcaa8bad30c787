package adapter;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.app.actions.ItemClickListener;

/**
 * A row click listener (analyze.ItemClickListener) that names the click onBindItem.
 */
public interface BindListener extends ItemClickListener {
    void onBindItem(int position, ViewProvider holder, Object item);

    @Override
    default void onItemClick(int position, ViewProvider binding, Object data) {
        onBindItem(position, binding, data);
    }
}
