package listener;

/** A download row's click handler, set both as the row click and as the control-button listener. */
public interface OnItemClickListener extends DownloadControlListener {
}
