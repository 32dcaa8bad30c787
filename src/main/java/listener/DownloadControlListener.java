package listener;

import cc.peldenor.ixnofen.app.actions.ItemClickListener;

/** The listener of a download row's control button. */
public interface DownloadControlListener extends ItemClickListener {
}
