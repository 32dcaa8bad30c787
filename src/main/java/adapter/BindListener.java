package adapter;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.app.actions.ItemClickListener;

/** A row click given as onBindItem. */
public interface BindListener extends ItemClickListener {
    @Override
    void onBindItem(int position, ViewProvider holder, Object item);

    @Override
    default void onItemClick(int position, ViewProvider binding, Object item) {
        onBindItem(position, binding, item);
    }
}
