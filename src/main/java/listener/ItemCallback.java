package listener;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.app.actions.ItemClickListener;

/** A row click given as onResult. */
public interface ItemCallback extends ItemClickListener {
    void onResult(int position, ViewProvider holder, Object data);

    @Override
    default void onItemClick(int position, ViewProvider binding, Object item) {
        onResult(position, binding, item);
    }
}
