/*
 * Click handler for a download row that either reports a control-button click or toggles the row's
 * selection, chosen by the kind set at construction. It reads the holder's position at click time,
 * so it indexes the adapter's items list by wherever the row sits at that moment.
 */
package ui.adapter;

import android.view.View;

import cc.peldenor.ixnofen.app.actions.ItemClickListener;
import cc.peldenor.ixnofen.data.download.Download;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItemClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadAdapter owner;
    public final BindingViewHolder holder;

    public DownloadItemClickListener(DownloadAdapter downloadAdapter, BindingViewHolder bindingViewHolder, int i) {
        this.kind = i;
        this.owner = downloadAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        BindingViewHolder bindingViewHolder = this.holder;
        DownloadAdapter downloadAdapter = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
                // Kind 0 flips the clicked view's selected state first. It then passes the
                // holder's position, binding and matching item to controlListener, which must be
                // set or checkNotNull throws.
                view.setSelected(!view.isSelected());
                ItemClickListener itemClickListener = downloadAdapter.controlListener;
                Intrinsics.checkNotNull(itemClickListener);
                itemClickListener.onItemClick(bindingViewHolder.getPosition(), bindingViewHolder.binding, downloadAdapter.items.get(bindingViewHolder.getPosition()));
                return;
            default:
                Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
                // Any other kind flips the selected flag on the Download model only; no view is
                // changed here.
                Download download = (Download) downloadAdapter.items.get(bindingViewHolder.getPosition());
                download.setSelected(!download.isSelected());
                return;
        }
    }
}
