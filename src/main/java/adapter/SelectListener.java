package adapter;

import analyze.OnItemLongClickListener;
import files.FileItemActions;

/**
 * The long-press listener of a file list (analyze.ItemClickListener) under the name it implements.
 */
public interface SelectListener extends OnItemLongClickListener, FileItemActions {
}
