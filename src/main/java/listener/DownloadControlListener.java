package listener;

import cc.peldenor.ixnofen.app.actions.ItemClickListener;

/**
 * The control button of a download row (start or pause): a row click listener under the name the download
 * adapter stores it.
 */
public interface DownloadControlListener extends ItemClickListener {
}
