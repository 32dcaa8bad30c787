package listener;

/**
 * The download list's row listener (app.download.ItemClickListener), given both as the control button's
 * listener and as the row click listener.
 */
public interface OnItemClickListener extends DownloadControlListener {
}
