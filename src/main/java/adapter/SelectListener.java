package adapter;

import files.FileItemActions;

/** The long-press handler a list click dispatcher implements. */
public interface SelectListener extends FileItemActions {
}
