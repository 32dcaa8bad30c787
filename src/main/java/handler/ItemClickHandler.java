package handler;

import app.view.ViewProvider;

/**
 * The row-click callback of the list adapters: the clicked row's position, its binding and its item.
 * The other names of this callback (the adapters' click listener, the download and upload row
 * controls, the screens' item callbacks) all extend it, so an adapter can hand any of them on here.
 */
public interface ItemClickHandler {
    void onItemClick(int position, ViewProvider binding, Object item);
}
