package analyze;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;

/** The long-press callback of the cloud file lists: the pressed row's position, binding and file. */
public interface OnItemLongClickListener {
    void handleFileSelect(int position, ViewProvider holder, IxnofenFile item);
}
