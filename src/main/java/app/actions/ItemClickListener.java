package app.actions;

import androidx.fragment.app.Fragment;

import handler.DestinationListener;

/**
 * {@link DestinationListener} under the name UploadSelectorFragment gives it (kind 3).
 */
public final class ItemClickListener extends DestinationListener {
    public ItemClickListener(int kind, Fragment fragment) {
        super(kind, fragment);
    }
}
