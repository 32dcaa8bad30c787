package ui.adapter;

import android.view.View;

import analyze.OnItemLongClickListener;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;

import files.FileItemActions;
import app.view.ViewProvider;

/**
 * Forwards a long press to FileItemActions. The handler must be a FileItemActions and the item a
 * IxnofenFile, or the casts throw ClassCastException.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BindingViewHolder viewHolder;
    public final FilterableListAdapter adapter;
    public final OnItemLongClickListener clickHandler;
    public final ViewProvider binding;


    public ItemLongClickListener(BindingViewHolder viewHolder, FilterableListAdapter adapter, OnItemLongClickListener clickHandler, ViewProvider viewBinding) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.clickHandler = clickHandler;
        this.binding = viewBinding;
    }


    @Override
    public final boolean onLongClick(View it) {
        // The position is read at press time, not when the holder is created, so it follows moved
        // items.
        int position = this.viewHolder.getBindingAdapterPosition();
        Object item = this.adapter.items.get(position);
        FileItemActions actions = (FileItemActions) this.clickHandler;
        // every mode hands the long-pressed file to the same handler
        switch (actions.getMode()) {
            case 0:
                actions.handleFileSelect(position, this.binding, (IxnofenFile) item);
                break;
            case 1:
                actions.handleFileSelect(position, this.binding, (IxnofenFile) item);
                break;
            default:
                actions.handleFileSelect(position, this.binding, (IxnofenFile) item);
                break;
        }

        // Returning true marks the long press as consumed.
        return true;
    }
}
