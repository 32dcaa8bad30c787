package analyze;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;

/**
 * A long press on a row of a file list: its position, its views and its file.
 */
public interface OnItemLongClickListener {
    void handleFileSelect(int position, ViewProvider holder, IxnofenFile item);
}
